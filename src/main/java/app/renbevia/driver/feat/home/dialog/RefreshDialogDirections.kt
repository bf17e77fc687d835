/*
 * Forwards each navigation request to the matching global action in NavGraphDirections, so code
 * here can build NavDirections without depending on the graph class. The private constructor
 * leaves only the companion functions usable.
 */
package app.renbevia.driver.feat.home.dialog

import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections

class RefreshDialogDirections private constructor() {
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
     * Both arguments are passed through unchanged and in the same order.
     */
    fun actionNavigationAwake(body: String ,notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body ,notificationId)

    fun actionNavigationSuggested(): NavDirections =
        NavGraphDirections.actionNavigationSuggested()

  }
}
