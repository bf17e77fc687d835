/*
 * Exposes navigation actions under this dialog's name, and each one forwards to the matching
 * global action in NavGraphDirections and returns its NavDirections.
 */
package app.renbevia.driver.feat.eld.ui.status

import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class EldStatusDialogDirections private constructor() {
    companion object {
        fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
            NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

        fun actionNavigationDashboardToNavigationDateList(): NavDirections =
            NavGraphDirections.actionNavigationDashboardToNavigationDateList()

        fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
            NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

        fun actionNavigationRefresh(): NavDirections =
            NavGraphDirections.actionNavigationRefresh()

        /**
         * Both arguments pass through unchanged to the global awake action.
         */
        fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
            NavGraphDirections.actionNavigationAwake(body, notificationId)

        fun actionNavigationSuggested(): NavDirections =
            NavGraphDirections.actionNavigationSuggested()
    }
}
