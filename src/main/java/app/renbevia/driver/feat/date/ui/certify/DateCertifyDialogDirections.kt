/*
 * Exposes the app's global navigation actions under this dialog's directions type. Each function
 * simply returns the matching NavGraphDirections action, so callers can navigate from here with
 * the same action ids.
 */
package app.renbevia.driver.feat.date.ui.certify

import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class DateCertifyDialogDirections private constructor() {
  companion object {
    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * The body and notificationId are passed through unchanged to the global action as its
     * arguments.
     */
    fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body, notificationId)

    fun actionNavigationSuggested(): NavDirections =
        NavGraphDirections.actionNavigationSuggested()
  }
}
