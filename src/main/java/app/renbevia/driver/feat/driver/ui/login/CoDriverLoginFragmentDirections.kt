/*
 * Builds the navigation actions for the co-driver login screen. Only the driver-switch action is
 * defined here, and the rest forward to the app-wide NavGraphDirections. The private constructor
 * leaves only the companion functions usable.
 */
package app.renbevia.driver.feat.driver.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

class CoDriverLoginFragmentDirections private constructor() {
  companion object {
    /**
     * This carries no arguments, so the bare action id is enough to navigate.
     */
    fun actionNavigationDriverListToNavigationDriverSwitch(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_driver_list_to_navigation_driver_switch)

    fun actionNavigationDashboardToNavigationDateCertify():
        NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList():
        NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot():
        NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * Both values are passed straight through to the global awake action.
     */
    fun actionNavigationAwake(
      body: String,
      notificationId: Int
    ): NavDirections = NavGraphDirections.actionNavigationAwake(body, notificationId)

    fun actionNavigationSuggested(): NavDirections = NavGraphDirections.actionNavigationSuggested()
  }
}
