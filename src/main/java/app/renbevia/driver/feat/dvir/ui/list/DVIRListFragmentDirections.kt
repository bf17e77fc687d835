/*
 * Builds the navigation actions available from the inspection list, all returned as NavDirections.
 * Opening the create screen carries no arguments, while opening the info screen carries the
 * selected DvirModel in a Bundle. The remaining factories forward to the graph-wide actions in
 * NavGraphDirections.
 */
package app.renbevia.driver.feat.dvir.ui.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R
import app.renbevia.driver.feat.dvir.logic.DvirModel
import java.io.Serializable

/**
 * The private constructor means callers use only the companion factories.
 */
class DVIRListFragmentDirections private constructor() {
  private data class ActionNavigationDvirListToNavigationDvirInfo(
    val model: DvirModel,
  ) : NavDirections {
    /**
     * This id must match the action declared in the navigation graph, or navigating with it fails.
     */
    override val actionId: Int = R.id.action_navigation_dvir_list_to_navigation_dvir_info

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle type is chosen at runtime from DvirModel's class: Parcelable is tried first,
        // then Serializable. If it is neither, the exception is thrown when arguments is read
        // during navigation, not when this object is constructed.
        if (Parcelable::class.java.isAssignableFrom(DvirModel::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DvirModel::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          throw UnsupportedOperationException(DvirModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionNavigationDvirListToNavigationDvirCreate(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dvir_list_to_navigation_dvir_create)

    public
        fun actionNavigationDvirListToNavigationDvirInfo(model: DvirModel): NavDirections =
        ActionNavigationDvirListToNavigationDvirInfo(model)

    public fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    public fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    public fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    public fun actionNavigationRefresh(): NavDirections =
        NavGraphDirections.actionNavigationRefresh()

    /**
     * Both values are passed unchanged to the graph-level action, which carries them as its
     * arguments.
     */
    public fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body, notificationId)

    public fun actionNavigationSuggested(): NavDirections =
        NavGraphDirections.actionNavigationSuggested()
  }
}
