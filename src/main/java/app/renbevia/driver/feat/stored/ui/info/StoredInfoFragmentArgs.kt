/*
 * Moves the single id argument between the data class and either a Bundle or a SavedStateHandle,
 * always under the key "id". Both readers reject a missing key and a null value with
 * IllegalArgumentException, each with its own message. So toBundle followed by fromBundle returns
 * an equal object.
 */
package app.renbevia.driver.feat.stored.ui.info

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for the stored event info screen, as written by StoredListFragmentDirections. The
 * "id" value is required and non-null.
 */
data class StoredInfoFragmentArgs(
    val id: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoredInfoFragmentArgs {
            bundle.classLoader = StoredInfoFragmentArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return StoredInfoFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoredInfoFragmentArgs {
            val __id : String?
            if (savedStateHandle.contains("id")) {
                // Reading from the handle does not remove the value, so later reads see it too.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return StoredInfoFragmentArgs(__id)
        }
    }
}
