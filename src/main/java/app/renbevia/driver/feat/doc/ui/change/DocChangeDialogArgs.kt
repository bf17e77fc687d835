/*
 * Carries the two string arguments, logDate and logId, that the doc change dialog receives through
 * navigation. toBundle and toSavedStateHandle write them under the keys "logDate" and "logId", and
 * fromBundle and fromSavedStateHandle read the same keys back into a new instance. Both readers
 * throw IllegalArgumentException when a key is absent or its value is null, so a round trip works
 * only when both fields are present.
 */
package app.renbevia.driver.feat.doc.ui.change

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DocChangeDialogArgs(
    val logDate: String,
    val logId: String
) : NavArgs {

    /**
     * Writes both fields under the exact key names the companion readers look up, so renaming a
     * key here without changing fromBundle breaks reading.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("logDate", this.logDate)
        result.putString("logId", this.logId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("logDate", this.logDate)
        result.set("logId", this.logId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocChangeDialogArgs {
            // The class loader is set on the bundle before any read, so stored values are unpacked
            // with this class's loader.
            bundle.classLoader = DocChangeDialogArgs::class.java.classLoader
            // A missing key and a key holding null are told apart, each with its own message, and
            // either one ends the read.
            val __logDate : String?
            if (bundle.containsKey("logDate")) {
                __logDate = bundle.getString("logDate")
                if (__logDate == null) {
                    throw IllegalArgumentException("Argument \"logDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"logDate\" is missing and does not have an android:defaultValue")
            }
            val __logId : String?
            if (bundle.containsKey("logId")) {
                __logId = bundle.getString("logId")
                if (__logId == null) {
                    throw IllegalArgumentException("Argument \"logId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"logId\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both reads gave non-null values, so the nullable locals smart-cast
            // to String here.
            return DocChangeDialogArgs(__logDate, __logId)
        }

        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocChangeDialogArgs {
            // Applies the same two checks as fromBundle, but to the entries of a SavedStateHandle.
            val __logDate : String?
            if (savedStateHandle.contains("logDate")) {
                __logDate = savedStateHandle["logDate"]
                if (__logDate == null) {
                    throw IllegalArgumentException("Argument \"logDate\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"logDate\" is missing and does not have an android:defaultValue")
            }
            val __logId : String?
            if (savedStateHandle.contains("logId")) {
                __logId = savedStateHandle["logId"]
                if (__logId == null) {
                    throw IllegalArgumentException("Argument \"logId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"logId\" is missing and does not have an android:defaultValue")
            }
            return DocChangeDialogArgs(__logDate, __logId)
        }
    }
}
