/*
 * Builds navigation directions for leaving the DVIR create screen. One private action carries a
 * type string and a DvirModel to the defect screen, and packs them into a Bundle when its
 * arguments are read. The companion exposes that action alongside forwarders to NavGraphDirections
 * actions, and the private constructor leaves the companion functions as the only entry points.
 */
package app.renbevia.driver.feat.dvir.ui.create

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R
import app.renbevia.driver.feat.dvir.logic.DvirModel
import java.io.Serializable

class DVIRCreateFragmentDirections private constructor() {
  private data class ActionNavigationDvirCreateToNavigationDvirDefect(
    public val type: String,
    public val model: DvirModel,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_dvir_create_to_navigation_dvir_defect

    /**
     * Computed on each access, so every read builds a new Bundle under the keys "type" and
     * "model".
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        // The check runs at runtime on the class, and Parcelable wins if DvirModel implements both
        // interfaces.
        if (Parcelable::class.java.isAssignableFrom(DvirModel::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DvirModel::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          // This failure surfaces only when arguments is read, not when the action is created.
          throw UnsupportedOperationException(DvirModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionNavigationDvirCreateToNavigationDvirDefect(type: String, model: DvirModel):
        NavDirections = ActionNavigationDvirCreateToNavigationDvirDefect(type, model)

    /**
     * These forward to NavGraphDirections unchanged, so the same actions can also be reached
     * through this class.
     */
    public fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    public fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    public fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    public fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    public fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body, notificationId)

    public fun actionNavigationSuggested(): NavDirections = NavGraphDirections.actionNavigationSuggested()
  }
}
