/*
 * Carries the two required arguments of the wake-up screen, the message body and the notification
 * id, into and out of a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write both
 * values under the keys "body" and "notificationId". fromBundle and fromSavedStateHandle read them
 * back under those same keys, so the key strings must match in all four places. Both readers throw
 * IllegalArgumentException for a missing key or a null body instead of using a default.
 */
package app.renbevia.driver.feat.awake

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AwakeFragmentArgs(
    val body: String,
    val notificationId: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("body", this.body)
        result.putInt("notificationId", this.notificationId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("body", this.body)
        result.set("notificationId", this.notificationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AwakeFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(AwakeFragmentArgs::class.java.classLoader)
            val __body : String?
            if (bundle.containsKey("body")) {
                __body = bundle.getString("body")
                // A key that is present but holds null is rejected in the same way as a missing
                // key.
                if (__body == null) {
                    throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }
            val __notificationId : Int
            if (bundle.containsKey("notificationId")) {
                // getInt returns 0 for an absent key. The containsKey check above is therefore
                // what makes a missing id fail rather than quietly become 0.
                __notificationId = bundle.getInt("notificationId")
            } else {
                throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null after the checks, which lets them fill the
            // non-null constructor parameters.
            return AwakeFragmentArgs(__body, __notificationId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AwakeFragmentArgs {
            val __body : String?
            if (savedStateHandle.contains("body")) {
                __body = savedStateHandle["body"]
                if (__body == null) {
                    throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }
            // The id is declared as Int? because a SavedStateHandle can store null under a key. A
            // stored null id is then rejected below.
            val __notificationId : Int?
            if (savedStateHandle.contains("notificationId")) {
                __notificationId = savedStateHandle["notificationId"]
                if (__notificationId == null) {
                    throw IllegalArgumentException("Argument \"notificationId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
            }
            return AwakeFragmentArgs(__body, __notificationId)
        }
    }
}
