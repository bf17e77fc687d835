/*
 * Carries the arguments for the edit-event screen and moves them to and from a Bundle or a
 * SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write each property
 * under its own key. fromBundle and fromSavedStateHandle read the same keys back, so the key
 * strings in all four methods must stay in step. Reading throws IllegalArgumentException when a
 * required key is missing or when a non-null argument arrives as null. allEvents is the only key
 * that may be absent, and then it becomes null. The two model types are stored as Parcelable or as
 * Serializable, depending on which interface their class implements.
 */
package app.renbevia.driver.feat.event.ui.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import java.io.Serializable

/**
 * docModel may be null and allEvents defaults to null. Because allEvents is an array, the
 * data-class equals compares it by reference, not by contents.
 */
data class EditEventFragmentArgs(

    val model: EventModel,
    val docModel: DocModel?,
    val position: Int,
    val graph: String,
    val isDriveEvent: Boolean,
    val allEvents: Array<EventModel>? = null
) : NavArgs {
    /**
     * Builds a new Bundle on each call. A null docModel or allEvents is still written under its
     * key, so fromBundle finds the key present and reads the value back as null instead of
     * failing.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not at the instance, so the same branch runs on
        // every call. If EventModel implements neither interface, the call throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(EventModel::class.java)) {
            result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventModel::class.java)) {
            result.putSerializable("model", this.model as Serializable)
        } else {
            throw UnsupportedOperationException(EventModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DocModel::class.java)) {
            // The nullable cast lets a null docModel through, and the key is still stored.
            result.putParcelable("docModel", this.docModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DocModel::class.java)) {
            result.putSerializable("docModel", this.docModel as Serializable?)
        } else {
            throw UnsupportedOperationException(DocModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("position", this.position)
        result.putString("graph", this.graph)
        // putParcelableArray accepts this Array<EventModel> only because EventModel is Parcelable.
        // A null array is stored as an entry that is present but null.
        result.putParcelableArray("allEvents", this.allEvents)
        result.putBoolean("isDriveEvent", this.isDriveEvent)
        return result
    }

    /**
     * Mirrors toBundle key for key, for code that reads its arguments through a SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EventModel::class.java)) {
            result.set("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventModel::class.java)) {
            result.set("model", this.model as Serializable)
        } else {
            throw UnsupportedOperationException(EventModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DocModel::class.java)) {
            result.set("docModel", this.docModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DocModel::class.java)) {
            result.set("docModel", this.docModel as Serializable?)
        } else {
            throw UnsupportedOperationException(DocModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("position", this.position)
        result.set("graph", this.graph)
        result.set("allEvents", this.allEvents)
        result.set("isDriveEvent", this.isDriveEvent)
        return result
    }

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EditEventFragmentArgs {
            // The Bundle needs this class loader to unparcel the app's own EventModel and DocModel
            // classes. Without it, the lookup of those classes can fail.
            bundle.setClassLoader(EditEventFragmentArgs::class.java.classLoader)
            val __model : EventModel?
            if (bundle.containsKey("model")) {
                if (Parcelable::class.java.isAssignableFrom(EventModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(EventModel::class.java)) {
                    // A value of another type under "model" fails with ClassCastException, not
                    // with IllegalArgumentException.
                    __model = bundle.get("model") as EventModel?
                } else {
                    throw UnsupportedOperationException(EventModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null still fails, because the constructor requires a
                // non-null model.
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            val __docModel : DocModel?
            if (bundle.containsKey("docModel")) {
                if (Parcelable::class.java.isAssignableFrom(DocModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DocModel::class.java)) {
                    // Unlike model, a null value is accepted here, but the key must exist. A
                    // Bundle with docModel mapped to null gives docModel = null, while a Bundle
                    // without the key throws.
                    __docModel = bundle.get("docModel") as DocModel?
                } else {
                    throw UnsupportedOperationException(DocModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"docModel\" is missing and does not have an android:defaultValue")
            }
            val __position : Int
            // getInt returns 0 for a missing key, so presence is checked first to tell a real 0
            // apart from an absent argument.
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            val __graph : String?
            if (bundle.containsKey("graph")) {
                __graph = bundle.getString("graph")
                if (__graph == null) {
                    throw IllegalArgumentException("Argument \"graph\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"graph\" is missing and does not have an android:defaultValue")
            }
            val __allEvents : Array<EventModel>?
            if (bundle.containsKey("allEvents")) {
                // Each element is cast back to EventModel and copied into a new typed array, so a
                // foreign Parcelable in the array throws ClassCastException. A null entry and a
                // missing key both give null.
                __allEvents = bundle.getParcelableArray("allEvents")?.map { it as EventModel }?.toTypedArray()
            } else {
                __allEvents = null
            }
            val __isDriveEvent : Boolean
            if (bundle.containsKey("isDriveEvent")) {
                __isDriveEvent = bundle.getBoolean("isDriveEvent")
            } else {
                throw IllegalArgumentException("Required argument \"isDriveEvent\" is missing and does not have an android:defaultValue")
            }
            // Arguments follow the constructor order, in which isDriveEvent comes before
            // allEvents.
            return EditEventFragmentArgs(__model, __docModel, __position, __graph, __isDriveEvent, __allEvents)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditEventFragmentArgs {
            val __model : EventModel?
            if (savedStateHandle.contains("model")) {
                if (Parcelable::class.java.isAssignableFrom(EventModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(EventModel::class.java)) {
                    __model = savedStateHandle.get<Any?>("model") as EventModel?
                } else {
                    throw UnsupportedOperationException(EventModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            val __docModel : DocModel?
            if (savedStateHandle.contains("docModel")) {
                if (Parcelable::class.java.isAssignableFrom(DocModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DocModel::class.java)) {
                    __docModel = savedStateHandle.get<Any?>("docModel") as DocModel?
                } else {
                    throw UnsupportedOperationException(DocModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"docModel\" is missing and does not have an android:defaultValue")
            }
            val __position : Int?
            if (savedStateHandle.contains("position")) {
                __position = savedStateHandle.get<Int?>("position")
                // For example, "position" present but mapped to null throws here, where fromBundle
                // would never see a null Int.
                if (__position == null) {
                    throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            val __graph : String?
            if (savedStateHandle.contains("graph")) {
                __graph = savedStateHandle.get<Any?>("graph") as String?
                if (__graph == null) {
                    throw IllegalArgumentException("Argument \"graph\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"graph\" is missing and does not have an android:defaultValue")
            }
            val __allEvents : Array<EventModel>?
            if (savedStateHandle.contains("allEvents")) {
                // The generic get is unchecked at runtime, so a wrong element type only shows up
                // at the per-element cast to EventModel.
                __allEvents = savedStateHandle.get<Array<Parcelable>?>("allEvents")?.map { it as EventModel }?.toTypedArray()
            } else {
                __allEvents = null
            }
            val __isDriveEvent : Boolean?
            if (savedStateHandle.contains("isDriveEvent")) {
                __isDriveEvent = savedStateHandle.get<Any?>("isDriveEvent") as Boolean?
                if (__isDriveEvent == null) {
                    throw IllegalArgumentException("Argument \"isDriveEvent\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isDriveEvent\" is missing and does not have an android:defaultValue")
            }
            return EditEventFragmentArgs(__model, __docModel, __position, __graph, __isDriveEvent, __allEvents)
        }
    }
}
