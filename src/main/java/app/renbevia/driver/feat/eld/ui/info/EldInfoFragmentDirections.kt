/*
 * Forwards each navigation action reachable from the ELD info screen to the NavGraphDirections
 * factory of the same name. Callers can therefore build NavDirections through this class without
 * using the graph-wide object directly.
 */
package app.renbevia.driver.feat.eld.ui.info

import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections

/**
 * The constructor is private, so the class is used only through its companion object.
 */
class EldInfoFragmentDirections private constructor() {
  public companion object {
    /**
     * Passes body and notificationId through unchanged.
     */
    public fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body, notificationId)

    public fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    public fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    public fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    public fun actionNavigationSuggested(): NavDirections =
        NavGraphDirections.actionNavigationSuggested()

    public fun actionNavigationRefresh(): NavDirections =
        NavGraphDirections.actionNavigationRefresh()
  }
}
