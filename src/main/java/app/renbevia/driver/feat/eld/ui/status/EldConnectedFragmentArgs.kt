/*
 * Holds the connected screen's single required argument, the device address, and converts it to
 * and from a Bundle or SavedStateHandle under the key "deviceAddress". Both readers reject a
 * missing key or a null value with IllegalArgumentException instead of building args.
 */
package app.renbevia.driver.feat.eld.ui.status

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EldConnectedFragmentArgs(
  val deviceAddress: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deviceAddress", this.deviceAddress)
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, using the same key that fromSavedStateHandle reads.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceAddress", this.deviceAddress)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EldConnectedFragmentArgs {
      // Any values the Bundle unparcels are then resolved with this class's loader.
      bundle.setClassLoader(EldConnectedFragmentArgs::class.java.classLoader)
      val __deviceAddress : String?
      if (bundle.containsKey("deviceAddress")) {
        __deviceAddress = bundle.getString("deviceAddress")
        if (__deviceAddress == null) {
          throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
      }
      return EldConnectedFragmentArgs(__deviceAddress)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EldConnectedFragmentArgs {
      val __deviceAddress : String?
      if (savedStateHandle.contains("deviceAddress")) {
        __deviceAddress = savedStateHandle["deviceAddress"]
        if (__deviceAddress == null) {
          throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
      }
      return EldConnectedFragmentArgs(__deviceAddress)
    }
  }
}
