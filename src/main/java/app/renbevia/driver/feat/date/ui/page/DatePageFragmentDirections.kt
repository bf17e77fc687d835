/*
 * Builds the navigation actions that leave the date page, each pairing a destination action id
 * with a Bundle of arguments. Callers use the companion functions, which return a NavDirections
 * that a navigation controller reads for its actionId and arguments. Four private data classes
 * hold typed values and pack them into a fresh Bundle each time arguments is read. Actions with no
 * arguments use ActionOnlyNavDirections, and the graph-wide ones are passed through to
 * NavGraphDirections.
 */
package app.renbevia.driver.feat.date.ui.page

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to get these directions.
 */
class DatePageFragmentDirections private constructor() {
  /**
   * Carries two plain strings, so no Parcelable or Serializable check is needed before packing
   * them.
   */
  private data class ActionNavigationDatePageToNavigationDocChange(
    val logDate: String,
    val logId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_date_page_to_navigation_doc_change

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing the returned bundle does not affect
        // later reads. The keys are string literals, so renaming an argument means changing it
        // here and wherever the bundle is read.
        val result = Bundle()
        result.putString("logDate", this.logDate)
        result.putString("logId", this.logId)
        return result
      }
  }

  private data class ActionNavigationDatePageToNavigationDateSingleCertify(
    val model: DateEntity
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_date_page_to_navigation_date_single_certify

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the declared class, not the instance, so every call takes the same
        // branch. If DateEntity were neither Parcelable nor Serializable, the exception would be
        // thrown when arguments is read, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(DateEntity::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DateEntity::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          throw UnsupportedOperationException(DateEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionNavigationDatePageToNavigationEditEvent(
    val model: EventModel,
    val docModel: DocModel?,
    val position: Int,
    val graph: String,
    val isDriveEvent: Boolean,
    val allEvents: Array<EventModel>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_date_page_to_navigation_edit_event

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The model is checked for Parcelable first, so a type that is both Parcelable and
        // Serializable is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EventModel::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventModel::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          throw UnsupportedOperationException(EventModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DocModel::class.java)) {
          // docModel may be null. The nullable cast lets null through, so the key is stored with a
          // null value instead of failing.
          result.putParcelable("docModel", this.docModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DocModel::class.java)) {
          result.putSerializable("docModel", this.docModel as Serializable?)
        } else {
          throw UnsupportedOperationException(DocModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The position is stored as it was given, with no range check against allEvents.
        result.putInt("position", this.position)
        result.putString("graph", this.graph)
        // When the caller leaves out allEvents, the default null is stored under the key.
        result.putParcelableArray("allEvents", this.allEvents)
        result.putBoolean("isDriveEvent", this.isDriveEvent)
        return result
      }
  }

  private data class ActionNavigationDatePageToNavigationAddEvent(
    val docModel: DocModel?,
    val logDate: String,
    val allEvents: Array<EventModel>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_date_page_to_navigation_add_event

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DocModel::class.java)) {
          result.putParcelable("docModel", this.docModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DocModel::class.java)) {
          result.putSerializable("docModel", this.docModel as Serializable?)
        } else {
          throw UnsupportedOperationException(DocModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("logDate", this.logDate)
        result.putParcelableArray("allEvents", this.allEvents)
        return result
      }
  }

  companion object {
    /**
     * Each factory builds a new direction value. Because these are data classes, two directions
     * with equal fields compare equal.
     */
    fun actionNavigationDatePageToNavigationDocChange(logDate: String, logId: String):
        NavDirections = ActionNavigationDatePageToNavigationDocChange(logDate, logId)

    fun actionNavigationDatePageToNavigationDateSingleCertify(model: DateEntity): NavDirections =
        ActionNavigationDatePageToNavigationDateSingleCertify(model)

    /**
     * Only allEvents has a default. Every other argument must be given, and docModel may be null.
     */
    fun actionNavigationDatePageToNavigationEditEvent(
      model: EventModel,
      docModel: DocModel?,
      position: Int,
      graph: String,
      isDriveEvent: Boolean,
      allEvents: Array<EventModel>? = null
    ): NavDirections = ActionNavigationDatePageToNavigationEditEvent(model, docModel, position,
        graph, isDriveEvent, allEvents)

    fun actionNavigationDatePageToNavigationAddEvent(
      docModel: DocModel?,
      logDate: String,
      allEvents: Array<EventModel>? = null
    ): NavDirections = ActionNavigationDatePageToNavigationAddEvent(docModel, logDate, allEvents)

    /**
     * This action takes no arguments, so its bundle is empty.
     */
    fun actionDatePageToSuggestedEvents(): NavDirections =
        ActionOnlyNavDirections(R.id.action_date_page_to_suggested_events)

    /**
     * These actions come from NavGraphDirections, so this page can use graph-wide actions under
     * the same names as its own.
     */
    fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

    /**
     * The body and notificationId are passed on unchanged.
     */
    fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body, notificationId)

    fun actionNavigationSuggested(): NavDirections =
        NavGraphDirections.actionNavigationSuggested()
  }
}
