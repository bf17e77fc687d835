/*
 * Exposes the graph-wide navigation actions of NavGraphDirections under this dialog's own name, so
 * the dialog's code can build a NavDirections through it. Every function forwards its call and
 * arguments unchanged.
 */
package app.renbevia.driver.feat.doc.ui.change

import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class DocChangeDialogDirections private constructor() {
    companion object {
        public fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
                NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

        public fun actionNavigationDashboardToNavigationDateList(): NavDirections =
                NavGraphDirections.actionNavigationDashboardToNavigationDateList()

        public fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
                NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

        public fun actionNavigationRefresh(): NavDirections =
                NavGraphDirections.actionNavigationRefresh()

        public fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
                NavGraphDirections.actionNavigationAwake(body, notificationId)

        public fun actionNavigationSuggested(): NavDirections =
                NavGraphDirections.actionNavigationSuggested()
    }
}
