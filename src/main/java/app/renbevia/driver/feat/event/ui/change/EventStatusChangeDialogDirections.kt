/*
 * Gives this dialog a set of navigation actions, each forwarding unchanged to the matching action
 * on NavGraphDirections. The private constructor means callers only use the companion functions.
 */
package app.renbevia.driver.feat.event.ui.change

import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections

class EventStatusChangeDialogDirections private constructor() {
  companion object {
    public fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    public fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    public fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    public fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * body and notificationId are passed through unchanged as the action's arguments.
     */
    public fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body, notificationId)

    public fun actionNavigationSuggested(): NavDirections = NavGraphDirections.actionNavigationSuggested()
  }
}
