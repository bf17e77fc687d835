/*
 * Builds NavDirections objects for the app's navigation actions, for callers to hand to a
 * NavController. Most actions wrap only an action id and carry no arguments. The awake action is
 * the exception: it carries a body text and a notification id, which its private data class packs
 * into a Bundle.
 */
package app.renbevia.driver

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphDirections private constructor() {
  companion object {
    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_date_certify)

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_date_list)

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_inspection_dot)

    fun actionNavigationRefresh(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_refresh)

    fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        ActionNavigationAwake(body, notificationId)

    fun actionNavigationSuggested(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_suggested)
  }

  /**
   * As a data class, two awake directions with equal body and notificationId compare equal.
   */
  private data class ActionNavigationAwake(
    val body: String,
    val notificationId: Int
  ) : NavDirections {
    override val arguments: Bundle
      get() {
      // Each read builds a fresh Bundle under the keys "body" and "notificationId", so the
      // destination must read those exact keys.
      val result = Bundle()
      result.putString("body", this.body)
      result.putInt("notificationId", this.notificationId)
      return result
    }

    override val actionId: Int = R.id.action_navigation_awake
  }
}
