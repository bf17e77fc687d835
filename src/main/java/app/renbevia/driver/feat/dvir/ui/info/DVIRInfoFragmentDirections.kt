/*
 * Exposes the graph-level navigation actions from the DVIR info screen. Each method forwards to
 * the matching NavGraphDirections factory and returns its NavDirections for a NavController to
 * follow.
 */
package app.renbevia.driver.feat.dvir.ui.info

import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections

/**
 * The private constructor leaves only the companion's methods usable, so no instance is created.
 */
class DVIRInfoFragmentDirections private constructor() {
    companion object {
        fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
                NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

        fun actionNavigationDashboardToNavigationDateList(): NavDirections =
                NavGraphDirections.actionNavigationDashboardToNavigationDateList()

        fun actionNavigationDashboardToNavigationInspectionDot():
                NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

        fun actionNavigationRefresh():
                NavDirections = NavGraphDirections.actionNavigationRefresh()

        /**
         * This is the only action here that carries arguments; body and notificationId pass
         * unchanged to NavGraphDirections.
         */
        fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
                NavGraphDirections.actionNavigationAwake(body, notificationId)

        fun actionNavigationSuggested(): NavDirections =
                NavGraphDirections.actionNavigationSuggested()
    }
}
