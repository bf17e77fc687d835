/*
 * Builds NavDirections for leaving the co-driver selection screen. Two actions belong to this
 * screen and wrap fixed action IDs with no arguments. The others hand off to the graph-wide
 * NavGraphDirections, so global actions can be reached from here under the same names.
 */
package app.renbevia.driver.feat.driver.ui.selectCoDriver

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

class CoDriverSelectFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action ID, so the destination gets an empty
     * argument bundle.
     */
    fun actionNavigationDriverSelectedToNavigationDriverList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_driver_selected_to_navigation_driver_list)

    fun actionNavigationDriverSelectedToNavigationCoDriverLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_driver_selected_to_navigation_co_driver_login)

    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * This is the only action here that takes arguments; body and notificationId are passed
     * unchanged to NavGraphDirections.
     */
    fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body, notificationId)

    fun actionNavigationSuggested(): NavDirections = NavGraphDirections.actionNavigationSuggested()
  }
}
