/*
 * Builds the NavDirections the stored-list screen uses to leave it: one opens event info for an
 * id, one opens a claim confirmation alert with a title, a message and an optional record, and the
 * rest hand off to NavGraphDirections actions. Argument holders are private data classes exposed
 * only as NavDirections through companion factories. Each holder packs its values into a Bundle
 * whenever arguments is read.
 */
package app.renbevia.driver.feat.stored.ui.list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R
import app.renbevia.driver.feat.stored.logic.StoredModel

import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, and callers go through the
 * companion functions alone.
 */
class StoredListFragmentDirections private constructor() {
  private data class ActionNavigationUeventListToNavigationUeventInfo(
    public val id: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_uevent_list_to_navigation_uevent_info

    /**
     * A new Bundle is built on every read, so changes a caller makes to one copy never reach the
     * next.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ActionNavigationConfirmAlertClaimEvent(
    public val title: String,
    public val message: String,
    public val model: StoredModel? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_confirm_alert_claim_event

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        // Parcelable is checked before Serializable, so a type that is both goes in as a
        // Parcelable; if StoredModel is neither, no "model" key is written, and a null model is
        // stored as a null value under whichever key applies.
        if (Parcelable::class.java.isAssignableFrom(StoredModel::class.java)) {
          result.putParcelable("model", this.model as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StoredModel::class.java)) {
          result.putSerializable("model", this.model as Serializable?)
        }
        return result
      }
  }

  companion object {
    public fun actionNavigationUeventListToNavigationUeventInfo(id: String): NavDirections =
        ActionNavigationUeventListToNavigationUeventInfo(id)

    /**
     * model defaults to null, so the alert can open without a record; as data classes, two
     * directions with equal arguments compare equal.
     */
    public fun actionNavigationConfirmAlertClaimEvent(
      title: String,
      message: String,
      model: StoredModel? = null,
    ): NavDirections = ActionNavigationConfirmAlertClaimEvent(title, message, model)

    /**
     * These functions delegate unchanged to the NavGraphDirections versions, so this screen can
     * fire the same actions from its own directions class.
     */
    public fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    public fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    public fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    public fun actionNavigationRefresh(): NavDirections =
        NavGraphDirections.actionNavigationRefresh()

    /**
     * body and notificationId are forwarded as given, with no check on their values.
     */
    public fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body, notificationId)

    public fun actionNavigationSuggested(): NavDirections =
        NavGraphDirections.actionNavigationSuggested()
  }
}
