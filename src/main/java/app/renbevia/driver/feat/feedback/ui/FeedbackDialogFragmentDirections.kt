/*
 * Exposes the app-wide navigation actions under this fragment's own name. Each function delegates
 * to NavGraphDirections with the same arguments, and the private constructor leaves the companion
 * as the only way to reach them.
 */
package app.renbevia.driver.feat.feedback.ui

import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections

class FeedbackDialogFragmentDirections private constructor() {
  companion object {
    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * body and notificationId pass through unchanged as arguments of the awake action.
     */
    fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body, notificationId)

    fun actionNavigationSuggested(): NavDirections = NavGraphDirections.actionNavigationSuggested()
  }
}
