/*
 * Supplies the NavDirections used to leave the user logout dialog. One action belongs to this
 * dialog's own graph entry, and the rest forward to the graph-wide actions in NavGraphDirections
 * so that callers can reach them through this class.
 */
package app.renbevia.driver.feat.user.ui.logout

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

/**
 * The private constructor means only the companion functions are used.
 */
class UserLogoutDialogDirections private constructor() {
  companion object {
    /**
     * This is the only action declared locally for this dialog, and it carries no arguments.
     */
    fun actionNavigationUserLogoutToNavigationDateCertify(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_user_logout_to_navigation_date_certify)

    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * Passes body and notificationId through as the awake action's arguments.
     */
    fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body, notificationId)

    fun actionNavigationSuggested(): NavDirections = NavGraphDirections.actionNavigationSuggested()
  }
}
