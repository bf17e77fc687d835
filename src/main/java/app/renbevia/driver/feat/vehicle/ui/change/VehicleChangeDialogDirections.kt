/*
 * Lists the navigation actions this dialog can use, each forwarded unchanged to the graph-wide
 * NavGraphDirections. The private constructor leaves the companion functions as the only way to
 * reach them.
 */
package app.renbevia.driver.feat.vehicle.ui.change

import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections

class VehicleChangeDialogDirections private constructor() {
  companion object {
    public fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    public fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    public fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    public fun actionNavigationRefresh(): NavDirections =
        NavGraphDirections.actionNavigationRefresh()

    /**
     * The body and notification id are passed straight through as the destination's arguments.
     */
    public fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body, notificationId)

    public fun actionNavigationSuggested(): NavDirections =
        NavGraphDirections.actionNavigationSuggested()
  }
}
