/*
 * Carries the title, message and optional StoredModel for the confirm alert dialog, converting
 * them to and from a Bundle or a SavedStateHandle under the keys "title", "message" and "model".
 * The to- methods write all three values. The companion's from- methods read them back, requiring
 * title and message and setting model to null when its key is absent. The key strings must match
 * on both sides, or a read fails with IllegalArgumentException.
 */
package app.renbevia.driver.feat.stored.ui.alert

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renbevia.driver.feat.stored.logic.StoredModel
import java.io.Serializable

data class ConfirmAlertDialogArgs(
    val title: String,
    val message: String,
    val model: StoredModel? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        // The model is stored as Parcelable when StoredModel implements it, otherwise as
        // Serializable, so Parcelable wins if both apply; if neither applies, no "model" entry is
        // written and a reader gets null.
        if (Parcelable::class.java.isAssignableFrom(StoredModel::class.java)) {
            result.putParcelable("model", this.model as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StoredModel::class.java)) {
            result.putSerializable("model", this.model as Serializable?)
        }
        return result
    }

    /**
     * Uses the same keys and the same model rule as toBundle, for handing the arguments to a
     * ViewModel through a SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("message", this.message)
        if (Parcelable::class.java.isAssignableFrom(StoredModel::class.java)) {
            result.set("model", this.model as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StoredModel::class.java)) {
            result.set("model", this.model as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmAlertDialogArgs {
            // The class loader is set before any read so that a Parcelable or Serializable model
            // can be rebuilt with the app's own classes.
            bundle.classLoader = ConfirmAlertDialogArgs::class.java.classLoader
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // A present key is not enough: if the key holds null, containsKey passes and this
            // elvis branch throws instead.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("message")) {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val message = bundle.getString("message")
                ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            val model: StoredModel?
            if (bundle.containsKey("model")) {
                if (Parcelable::class.java.isAssignableFrom(StoredModel::class.java) || Serializable::class.java.isAssignableFrom(
                        StoredModel::class.java
                    )
                ) {
                    model = bundle.get("model") as StoredModel?
                } else {
                    throw UnsupportedOperationException(StoredModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                model = null
            }
            return ConfirmAlertDialogArgs(title, message, model)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmAlertDialogArgs {
            val model: StoredModel?
            if (!savedStateHandle.contains("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = savedStateHandle.get<String>("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            if (!savedStateHandle.contains("message")) {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val message = savedStateHandle.get<String>("message")
                ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
            if (savedStateHandle.contains("model")) {
                if (Parcelable::class.java.isAssignableFrom(StoredModel::class.java)
                    || Serializable::class.java.isAssignableFrom(StoredModel::class.java)
                ) {
                    model = savedStateHandle["model"]
                } else {
                    throw UnsupportedOperationException(StoredModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                model = null
            }
            return ConfirmAlertDialogArgs(title, message, model)
        }
    }
}
