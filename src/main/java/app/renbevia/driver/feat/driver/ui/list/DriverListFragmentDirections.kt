/*
 * Builds the navigation actions for the driver list screen. One action leads to the
 * selected-driver destination of this screen; the others forward to the global actions in
 * NavGraphDirections. The private constructor means callers use the companion functions only.
 */
package app.renbevia.driver.feat.driver.ui.list

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

class DriverListFragmentDirections private constructor() {
  companion object {
    /**
     * `ActionOnlyNavDirections` carries just the action id, with no argument bundle.
     */
    public fun actionNavigationDriverListToNavigationDriverSelected(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_driver_list_to_navigation_driver_selected)

    public fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    public fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    public fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    public fun actionNavigationRefresh(): NavDirections =
        NavGraphDirections.actionNavigationRefresh()

    /**
     * `body` and `notificationId` are forwarded unchanged to the global awake action.
     */
    public fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body, notificationId)

    public fun actionNavigationSuggested(): NavDirections =
        NavGraphDirections.actionNavigationSuggested()
  }
}
