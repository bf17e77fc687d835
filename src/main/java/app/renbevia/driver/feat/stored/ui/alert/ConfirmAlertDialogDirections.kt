/*
 * Lets the confirm alert dialog reach the app-wide navigation actions by forwarding each call
 * unchanged to NavGraphDirections. Because the constructor is private, the companion functions are
 * the only way in.
 */
package app.renbevia.driver.feat.stored.ui.alert

import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections

class ConfirmAlertDialogDirections private constructor() {
    companion object {
        fun actionNavigationDashboardToNavigationDateCertify(): NavDirections {
            return NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()
        }

        fun actionNavigationDashboardToNavigationDateList(): NavDirections {
            return NavGraphDirections.actionNavigationDashboardToNavigationDateList()
        }

        fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections {
            return NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()
        }

        fun actionNavigationRefresh(): NavDirections {
            return NavGraphDirections.actionNavigationRefresh()
        }

        /**
         * Both arguments go straight to the graph action with no checks here, so any body string
         * or notificationId is accepted as given.
         */
        fun actionNavigationAwake(body: String, notificationId: Int): NavDirections {
            return NavGraphDirections.actionNavigationAwake(body, notificationId)
        }

        fun actionNavigationSuggested(): NavDirections {
            return NavGraphDirections.actionNavigationSuggested()
        }
    }
}
