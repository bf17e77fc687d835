/*
 * Moves the defect screen's two arguments, a type string and a DvirModel, between a typed object
 * and the Bundle or SavedStateHandle that navigation uses. toBundle and toSavedStateHandle write
 * them under "type" and "model". fromBundle and fromSavedStateHandle read them back and throw
 * IllegalArgumentException when either key is absent or holds null. The model is stored as
 * Parcelable when DvirModel implements that interface and as Serializable otherwise. A class
 * implementing neither makes the writers throw UnsupportedOperationException, and the readers too
 * once both keys are present.
 */
package app.renbevia.driver.feat.dvir.ui.defect

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renbevia.driver.feat.dvir.logic.DvirModel
import java.io.Serializable

/**
 * Navigation arguments for the DVIR defect screen, as written by DVIRCreateFragmentDirections.
 * Both keys, "type" and "model", are required and non-null.
 */
data class DVIRDefectFragmentArgs(
    val type: String,
    val model: DvirModel
) : NavArgs {
    /**
     * Writes the type, then the model under the interface its class implements, so the Bundle ends
     * with exactly two entries, type and model.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        // The test is on DvirModel's declared class, not on this instance, so the same branch runs
        // on every call; Parcelable wins when both interfaces apply.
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

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("type", this.type)
        if (Parcelable::class.java.isAssignableFrom(DvirModel::class.java)) {
            result.set("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DvirModel::class.java)) {
            result.set("model", this.model as Serializable)
        } else {
            throw UnsupportedOperationException(DvirModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DVIRDefectFragmentArgs {
            // Lets the Bundle unparcel the model with the app's class loader, which can find
            // DvirModel.
            bundle.classLoader = DVIRDefectFragmentArgs::class.java.classLoader
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                // A key put with a null value passes containsKey, so null is checked separately.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __model : DvirModel?
            if (bundle.containsKey("model")) {
                if (Parcelable::class.java.isAssignableFrom(DvirModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DvirModel::class.java)) {
                    // The untyped get, cast to DvirModel?, lets null through to the check below
                    // and throws ClassCastException for a value of another type.
                    __model = bundle.get("model") as DvirModel?
                } else {
                    throw UnsupportedOperationException(DvirModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            // Both locals are known non-null here, as every other path has thrown.
            return DVIRDefectFragmentArgs(__type, __model)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DVIRDefectFragmentArgs {
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __model : DvirModel?
            if (savedStateHandle.contains("model")) {
                if (Parcelable::class.java.isAssignableFrom(DvirModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DvirModel::class.java)) {
                    __model = savedStateHandle.get<DvirModel?>("model")
                } else {
                    throw UnsupportedOperationException(DvirModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return DVIRDefectFragmentArgs(__type, __model)
        }
    }
}
