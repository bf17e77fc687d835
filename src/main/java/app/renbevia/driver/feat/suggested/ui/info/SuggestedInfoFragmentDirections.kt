/*
 * Lists where the suggested info screen can navigate. Every function hands back the action of the
 * same name from the app-wide NavGraphDirections, with any arguments passed on unchanged. The
 * private constructor leaves the companion functions as the only way in.
 */
package app.renbevia.driver.feat.suggested.ui.info

import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections

class SuggestedInfoFragmentDirections private constructor() {
  companion object {
    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * The body and notification id are passed on as given, to become the arguments of the awake
     * destination.
     */
    fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body, notificationId)

    fun actionNavigationSuggested(): NavDirections = NavGraphDirections.actionNavigationSuggested()
  }
}
