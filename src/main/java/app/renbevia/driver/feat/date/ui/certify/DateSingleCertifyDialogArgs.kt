/*
 * Carries the dialog's single required DateEntity argument under the key "model" and converts it
 * to and from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the value, and
 * fromBundle and fromSavedStateHandle read it back, so all four must use the same key. Each path
 * checks at runtime whether DateEntity is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither.
 */
package app.renbevia.driver.feat.date.ui.certify

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renbevia.driver.feat.date.logic.DateEntity
import java.io.Serializable

data class DateSingleCertifyDialogArgs(
    val model: DateEntity
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a DateEntity that implements both is
        // stored as a Parcelable.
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

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same Parcelable-then-Serializable order as toBundle, so the stored form matches
        // what fromSavedStateHandle expects.
        if (Parcelable::class.java.isAssignableFrom(DateEntity::class.java)) {
            result.set("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DateEntity::class.java)) {
            result.set("model", this.model as Serializable)
        } else {
            throw UnsupportedOperationException(DateEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DateSingleCertifyDialogArgs {
            // The bundle needs this class's loader to unparcel a custom type like DateEntity;
            // without it, reading "model" can fail with a class-not-found error.
            bundle.classLoader = DateSingleCertifyDialogArgs::class.java.classLoader
            val __model : DateEntity?
            if (bundle.containsKey("model")) {
                if (Parcelable::class.java.isAssignableFrom(DateEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(DateEntity::class.java)) {
                    // bundle.get returns the value whether it was stored as a Parcelable or as a
                    // Serializable, so a single cast covers both branches.
                    __model = bundle.get("model") as DateEntity?
                } else {
                    throw UnsupportedOperationException(DateEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected the same way as a missing key,
                // so the returned args always hold a non-null model.
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so every caller must supply "model".
                throw IllegalArgumentException(
                        "Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return DateSingleCertifyDialogArgs(__model)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DateSingleCertifyDialogArgs {
            val __model : DateEntity?
            if (savedStateHandle.contains("model")) {
                if (Parcelable::class.java.isAssignableFrom(DateEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(DateEntity::class.java)) {
                    __model = savedStateHandle.get<DateEntity?>("model")
                } else {
                    throw UnsupportedOperationException(DateEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return DateSingleCertifyDialogArgs(__model)
        }
    }
}
