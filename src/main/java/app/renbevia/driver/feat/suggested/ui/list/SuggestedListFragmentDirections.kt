/*
 * Builds navigation directions for the suggested list screen. Its one local action opens the
 * suggested info screen with an optional SuggestedModel argument, and the other factories forward
 * to global actions in NavGraphDirections. The private constructor means callers only use the
 * companion factories, which return NavDirections to hand to a NavController.
 */
package app.renbevia.driver.feat.suggested.ui.list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R
import app.renbevia.driver.feat.suggested.logic.SuggestedModel

import java.io.Serializable

public class SuggestedListFragmentDirections private constructor() {
  /**
   * As a data class, two of these actions compare equal when their models are equal.
   */
  private data class ActionNavigationSuggestedListToSuggestedInfo(
    public val model: SuggestedModel? = null,
  ) : NavDirections {
    public override val actionId: Int =
        app.renbevia.driver.R.id.action_navigation_suggested_list_to_suggested_info

    public override val arguments: Bundle
      /**
       * The casts below are only reached after the runtime check confirms the matching interface,
       * so the warning is silenced.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The argument goes under the key "model", as a Parcelable if SuggestedModel implements
        // it, otherwise as a Serializable. If it implements neither, the bundle stays empty. A
        // null model is stored as null under the key.
        if (Parcelable::class.java.isAssignableFrom(SuggestedModel::class.java)) {
          result.putParcelable("model", this.model as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SuggestedModel::class.java)) {
          result.putSerializable("model", this.model as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * The null default lets the info screen be opened without a model.
     */
    public fun actionNavigationSuggestedListToSuggestedInfo(model: SuggestedModel? = null):
        NavDirections = ActionNavigationSuggestedListToSuggestedInfo(model)

    public fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    public fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    public fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    public fun actionNavigationRefresh(): NavDirections =
        NavGraphDirections.actionNavigationRefresh()

    /**
     * body and notificationId are passed through unchanged as the awake action's arguments.
     */
    public fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body, notificationId)

    public fun actionNavigationSuggested(): NavDirections =
        NavGraphDirections.actionNavigationSuggested()
  }
}
