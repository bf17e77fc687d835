/*
 * Packs and unpacks the one required DvirModel argument of the DVIR info screen under the key
 * "model", so it can travel in a Bundle or a SavedStateHandle and be rebuilt later. The write
 * methods and the read methods must agree on that key. Each one checks whether the DvirModel class
 * is Parcelable or Serializable, tries Parcelable first, and throws UnsupportedOperationException
 * if it is neither. Reading throws IllegalArgumentException when the key is absent or holds null,
 * so an instance built by fromBundle or fromSavedStateHandle never has a missing model.
 */
package app.renbevia.driver.feat.dvir.ui.info

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renbevia.driver.feat.dvir.logic.DvirModel
import java.io.Serializable

data class DVIRInfoFragmentArgs(
    val model: DvirModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the instance, so every call takes the same
        // branch. If DvirModel were both Parcelable and Serializable, it would be stored as
        // Parcelable.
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
        fun fromBundle(bundle: Bundle): DVIRInfoFragmentArgs {
            // Setting the class loader before the get lets the Bundle rebuild DvirModel with the
            // app's classes rather than the framework loader.
            bundle.classLoader = DVIRInfoFragmentArgs::class.java.classLoader
            val __model : DvirModel?
            if (bundle.containsKey("model")) {
                if (Parcelable::class.java.isAssignableFrom(DvirModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DvirModel::class.java)) {
                    // get returns the value in whichever form toBundle stored it, so this cast
                    // serves both branches. A value of any other type under "model" fails here
                    // with ClassCastException.
                    __model = bundle.get("model") as DvirModel?
                } else {
                    throw UnsupportedOperationException(DvirModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own message, separate from a
                // missing key, so the two failures can be told apart.
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return DVIRInfoFragmentArgs(__model)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DVIRInfoFragmentArgs {
            val __model : DvirModel?
            if (savedStateHandle.contains("model")) {
                if (Parcelable::class.java.isAssignableFrom(DvirModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DvirModel::class.java)) {
                    // The typed get reads back the value stored by toSavedStateHandle. There is no
                    // class-loader step as there is in fromBundle.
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
            return DVIRInfoFragmentArgs(__model)
        }
    }
}
