/*
 * Builds the NavDirections used to leave the date list. One private data class carries a string
 * array and a log date to the date-info destination. The certify action takes no arguments. The
 * remaining companion functions forward to the matching global NavGraphDirections actions. The
 * private constructor means these are reached only through the companion.
 */
package app.renbevia.driver.feat.date.ui.list

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

class DateListFragmentDirections private constructor() {
  companion object {
    fun actionNavigationDateListToNavigationDateInfo(data: Array<String>, logDate: String):
        NavDirections = ActionNavigationDateListToNavigationDateInfo(data, logDate)

    fun actionNavigationDateListToNavigationCertify(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_date_list_to_navigation_certify)

    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * body and notificationId are passed through unchanged to the global awake action.
     */
    fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body, notificationId)

    fun actionNavigationSuggested(): NavDirections =
        NavGraphDirections.actionNavigationSuggested()
  }

  /**
   * Its Bundle keys "data" and "logDate" must match the argument names the destination reads, or
   * the values arrive missing.
   */
  private data class ActionNavigationDateListToNavigationDateInfo(
    val data: Array<String>,
    val logDate: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_date_list_to_navigation_date_info

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read of arguments, so edits to one returned Bundle do
        // not carry over to the next read.
        val result = Bundle()
        result.putStringArray("data", this.data)
        result.putString("logDate", this.logDate)
        return result
      }
  }
}
