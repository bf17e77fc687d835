/*
 * Builds NavDirections for each navigation action that leaves the dashboard screen. Only the
 * doc-change action carries arguments, which it packs into a Bundle under the keys logDate and
 * logId. The other dashboard routes wrap a resource id in ActionOnlyNavDirections. The last group
 * delegates to NavGraphDirections.
 */
package app.renbevia.driver.feat.dashboard.ui.dashboard

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

/**
 * The private constructor means callers use only the companion factories and never create
 * instances.
 */
class DashboardFragmentDirections private constructor() {
  /**
   * As a data class, it compares equal to another instance with the same logDate and logId.
   */
  private data class ActionNavigationDashboardToNavigationDocChange(
    public val logDate: String,
    public val logId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_dashboard_to_navigation_doc_change

    /**
     * A new Bundle is built on every read, and its key strings must match the argument names the
     * destination declares.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("logDate", this.logDate)
        result.putString("logId", this.logId)
        return result
      }
  }

  public companion object {
    public fun actionNavigationDashboardToNavigationDocChange(logDate: String, logId: String):
        NavDirections = ActionNavigationDashboardToNavigationDocChange(logDate, logId)

    /**
     * Routes with no arguments carry only the action id, and their arguments Bundle is empty.
     */
    public fun actionNavigationDashboardToNavigationDutyChange(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_duty_change)


    public fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_date_list)

    public fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_date_certify)

    public fun actionNavigationDashboardToNavigationDriverList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_driver_list)

    public fun actionNavigationDashboardToNavigationDriverSelectedNew(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_driver_selected_new)

    public fun actionNavigationDashboardToNavigationDriverSwitch(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_driver_switch)

    public fun actionNavigationDashboardToNavigationInspectionDate(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_inspection_date)

    public fun actionNavigationDashboardToNavigationVehicleVin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_vehicle_vin)

    public fun actionNavigationDashboardToNavigationEldStatus(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_navigation_eld_status)

    /**
     * From here on, each call forwards its parameters to NavGraphDirections, so this class adds no
     * logic of its own for these routes.
     */
    public fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    public fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * body and notificationId pass straight through, and NavGraphDirections decides their Bundle
     * keys.
     */
    public fun actionNavigationAwake(
      body: String,
      notificationId: Int
    ): NavDirections = NavGraphDirections.actionNavigationAwake(body, notificationId)

    public fun actionNavigationSuggested(): NavDirections = NavGraphDirections.actionNavigationSuggested()
  }
}
