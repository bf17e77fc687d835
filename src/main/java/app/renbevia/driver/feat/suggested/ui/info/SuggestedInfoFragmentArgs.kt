/*
 * Holds the one optional SuggestedModel argument of the suggested info screen under the key
 * "model". The holder converts it to and from a Bundle or a SavedStateHandle. Writing stores the
 * model as Parcelable if SuggestedModel implements it, otherwise as Serializable. If
 * SuggestedModel implements neither, nothing is written. Reading gives a null model when the key
 * is missing, and throws when the key is present but the type implements neither interface.
 */
package app.renbevia.driver.feat.suggested.ui.info

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import app.renbevia.driver.feat.suggested.logic.SuggestedModel

import java.io.Serializable

data class SuggestedInfoFragmentArgs(
  val model : SuggestedModel? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not the value, so a null model is still stored, as a null
    // entry under the key.
    if (Parcelable::class.java.isAssignableFrom(SuggestedModel::class.java)) {
      result.putParcelable("model", this.model as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SuggestedModel::class.java)) {
      result.putSerializable("model", this.model as Serializable?)
    }
    // If SuggestedModel is neither Parcelable nor Serializable, the bundle comes back empty and
    // reading it gives a null model.
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SuggestedModel::class.java)) {
      result.set("model", this.model as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SuggestedModel::class.java)) {
      result.set("model", this.model as Serializable?)
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as SuggestedInfoFragmentArgs

    // Two args are equal exactly when their models are equal, with two nulls counting as equal.
    if (model != other.model) return false

    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // Starting from 0, the result is just the model's hash, or 0 for a null model.
    result = 31 * result + (model?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SuggestedInfoFragmentArgs(model=$model)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SuggestedInfoFragmentArgs {
      // Setting the app's class loader first lets the bundle recreate the app's own model class
      // when it reads it.
      bundle.setClassLoader(SuggestedInfoFragmentArgs::class.java.classLoader)
      val __model : SuggestedModel?
      if (bundle.containsKey("model")) {
        if (Parcelable::class.java.isAssignableFrom(SuggestedModel::class.java) ||
            Serializable::class.java.isAssignableFrom(SuggestedModel::class.java)) {
          // A stored null comes back as a null model, not as an error.
          __model = bundle.get("model") as SuggestedModel?
        } else {
          throw UnsupportedOperationException(SuggestedModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __model = null
      }
      return SuggestedInfoFragmentArgs(__model)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SuggestedInfoFragmentArgs {
      val __model : SuggestedModel?
      if (savedStateHandle.contains("model")) {
        if (Parcelable::class.java.isAssignableFrom(SuggestedModel::class.java) ||
            Serializable::class.java.isAssignableFrom(SuggestedModel::class.java)) {
          // Unlike the Bundle path, no class loader is set here; the handle's stored value is read
          // as it is.
          __model = savedStateHandle.get<SuggestedModel?>("model")
        } else {
          throw UnsupportedOperationException(SuggestedModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __model = null
      }
      return SuggestedInfoFragmentArgs(__model)
    }
  }
}
