/*
 * Converts the add-event screen's arguments between this value, a Bundle and a SavedStateHandle,
 * in both directions. Both writers use the keys "docModel", "logDate" and "allEvents", and both
 * readers look up those same keys, so renaming a key in one method means changing it in its
 * counterpart too. How docModel is stored depends on which interface the DocModel class
 * implements, checked by reflection at run time. If it implements neither Parcelable nor
 * Serializable, every writer and reader throws UnsupportedOperationException. Readers treat the
 * docModel and logDate keys as required and allEvents as optional.
 */
package app.renbevia.driver.feat.event.ui.add

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import java.io.Serializable

/**
 * docModel may be null, but its key must still be present when reading. Data-class equality
 * compares the allEvents array by reference, not by its contents.
 */
data class AddEventFragmentArgs(
    val docModel: DocModel?,
    val logDate: String,
    val allEvents: Array<EventModel>? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the value, so a null docModel still takes this
        // branch and is stored as a null entry under its key.
        if (Parcelable::class.java.isAssignableFrom(DocModel::class.java)) {
            result.putParcelable("docModel", this.docModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DocModel::class.java)) {
            result.putSerializable("docModel", this.docModel as Serializable?)
        } else {
            throw UnsupportedOperationException(DocModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("logDate", this.logDate)
        // The array is stored as given, including null. Because this call accepts it, EventModel
        // must be Parcelable.
        result.putParcelableArray("allEvents", this.allEvents)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DocModel::class.java)) {
            result.set("docModel", this.docModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DocModel::class.java)) {
            result.set("docModel", this.docModel as Serializable?)
        } else {
            throw UnsupportedOperationException(DocModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("logDate", this.logDate)
        // The array goes in as it is; fromSavedStateHandle reads it back as Array<Parcelable> and
        // casts each element.
        result.set("allEvents", this.allEvents)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEventFragmentArgs {
            // Setting the class loader lets the Bundle unparcel the app's own classes when
            // docModel and allEvents are read below.
            bundle.classLoader = AddEventFragmentArgs::class.java.classLoader
            val __docModel : DocModel?
            if (bundle.containsKey("docModel")) {
                if (Parcelable::class.java.isAssignableFrom(DocModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(DocModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    __docModel = bundle.get("docModel") as DocModel?
                } else {
                    throw UnsupportedOperationException(DocModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only a missing key throws here; a key that is present but holds null yields a
                // null docModel.
                throw IllegalArgumentException("Required argument \"docModel\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __logDate : String?
            if (bundle.containsKey("logDate")) {
                __logDate = bundle.getString("logDate")
                // Unlike docModel, logDate must also be non-null when its key is present, so both
                // a missing key and a null value throw.
                if (__logDate == null) {
                    throw IllegalArgumentException("Argument \"logDate\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"logDate\" is missing and does" +
                        " not have an android:defaultValue")
            }
            val __allEvents : Array<EventModel>?
            if (bundle.containsKey("allEvents")) {
                val parcelables = bundle.getParcelableArray("allEvents")
                __allEvents = if (parcelables != null) {
                    // The array is copied element by element into a new Array<EventModel> rather
                    // than cast as a whole. Any element that is not an EventModel throws
                    // ClassCastException.
                    Array(parcelables.size) { index ->
                        parcelables[index] as EventModel
                    }
                } else {
                    null
                }
            } else {
                // An absent key and a stored null both give null, matching the constructor
                // default.
                __allEvents = null
            }
            return AddEventFragmentArgs(__docModel, __logDate, __allEvents)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddEventFragmentArgs {
            // Follows the same rules as fromBundle but needs no class loader step, because the
            // handle holds the values as objects.
            val __docModel : DocModel?
            if (savedStateHandle.contains("docModel")) {
                if (Parcelable::class.java.isAssignableFrom(DocModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(DocModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    __docModel = savedStateHandle.get<DocModel?>("docModel") as DocModel?
                } else {
                    throw UnsupportedOperationException(DocModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"docModel\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __logDate : String?
            if (savedStateHandle.contains("logDate")) {
                __logDate = savedStateHandle["logDate"]
                if (__logDate == null) {
                    throw IllegalArgumentException("Argument \"logDate\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"logDate\" is missing and does" +
                        " not have an android:defaultValue")
            }
            val __allEvents : Array<EventModel>?
            if (savedStateHandle.contains("allEvents")) {
                // The value is read back as Array<Parcelable>, whatever was stored by
                // toSavedStateHandle, and each element is cast to EventModel below.
                val parcelables = savedStateHandle.get<Array<Parcelable>?>("allEvents")
                __allEvents = if (parcelables != null) {
                    Array(parcelables.size) { index ->
                        parcelables[index] as EventModel
                    }
                } else {
                    null
                }
            } else {
                __allEvents = null
            }
            return AddEventFragmentArgs(__docModel, __logDate, __allEvents)
        }
    }
}
