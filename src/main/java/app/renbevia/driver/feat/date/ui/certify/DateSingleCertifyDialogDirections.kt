/*
 * Exposes navigation actions for the certify dialog; each function only forwards to
 * NavGraphDirections and returns the NavDirections it builds.
 */
package app.renbevia.driver.feat.date.ui.certify

import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class DateSingleCertifyDialogDirections private constructor() {
    companion object {
        fun actionNavigationDashboardToNavigationDateCertify(): NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

        fun actionNavigationDashboardToNavigationDateList(): NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationDateList()

        fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

        fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

        /**
         * Passes body and notificationId through unchanged and in the same order.
         */
        fun actionNavigationAwake(
            body: String,
            notificationId: Int
        ): NavDirections = NavGraphDirections.actionNavigationAwake(body,
            notificationId)

        fun actionNavigationSuggested(): NavDirections = NavGraphDirections.actionNavigationSuggested()
    }
}
