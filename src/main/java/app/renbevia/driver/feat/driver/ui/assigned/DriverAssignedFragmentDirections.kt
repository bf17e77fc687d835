/*
 * Builds the navigation directions that the assigned-driver screen can follow. The two switch
 * actions belong to this screen and wrap their action ids in ActionOnlyNavDirections, which
 * carries no arguments. Every other function hands off to the graph-wide NavGraphDirections, so
 * those routes stay shared with the rest of the app.
 */
package app.renbevia.driver.feat.driver.ui.assigned

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

class DriverAssignedFragmentDirections private constructor() {
  companion object {
    fun actionNavigationDriverSwitchToNavigationDriverList(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_driver_switch_to_navigation_driver_list)

    fun actionNavigationDriverSwitchToNavigationDashboard(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_driver_switch_to_navigation_dashboard)

    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * Both arguments pass through unchanged to the graph-level action, which delivers them to the
     * destination.
     */
    fun actionNavigationAwake(body: String, notificationId: Int): NavDirections = NavGraphDirections.actionNavigationAwake(body, notificationId)

    fun actionNavigationSuggested(): NavDirections = NavGraphDirections.actionNavigationSuggested()
  }
}
