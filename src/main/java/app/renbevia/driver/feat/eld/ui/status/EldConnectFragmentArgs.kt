/*
 * Holds the connect screen's three string arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Both writers use the keys deviceName, deviceAddress and type. Both readers
 * require each of those keys, so a round trip returns an equal object. The navArgs delegate in
 * EldConnectFragment builds this class from the fragment's arguments.
 */
package app.renbevia.driver.feat.eld.ui.status

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EldConnectFragmentArgs(
  val deviceName: String,
  val deviceAddress: String,
  val type: String
) : NavArgs {
  /**
   * These keys must match the ones fromBundle reads and the ones the list screen's directions
   * write.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deviceName", this.deviceName)
    result.putString("deviceAddress", this.deviceAddress)
    result.putString("type", this.type)
    return result
  }

  /**
   * Each value is stored under the same key that fromSavedStateHandle reads.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceName", this.deviceName)
    result.set("deviceAddress", this.deviceAddress)
    result.set("type", this.type)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EldConnectFragmentArgs {
      // Setting the class loader before any read lets the Bundle unpack its contents with this
      // app's classes.
      bundle.setClassLoader(EldConnectFragmentArgs::class.java.classLoader)
      // Keys are checked in the order deviceName, deviceAddress, type, and the first failure
      // throws IllegalArgumentException. A Bundle that lacks only type reports type as missing. A
      // deviceName stored as null reports a null value.
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        __deviceName = bundle.getString("deviceName")
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      val __deviceAddress : String?
      if (bundle.containsKey("deviceAddress")) {
        __deviceAddress = bundle.getString("deviceAddress")
        if (__deviceAddress == null) {
          throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
      }
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      // Reaching this line means all three values are non-null, so the smart-cast Strings fill the
      // constructor.
      return EldConnectFragmentArgs(__deviceName, __deviceAddress, __type)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EldConnectFragmentArgs {
      // Runs the same checks in the same order as fromBundle, but on the handle's stored values. A
      // key stored with null still counts as present and throws the null-value error.
      val __deviceName : String?
      if (savedStateHandle.contains("deviceName")) {
        __deviceName = savedStateHandle["deviceName"]
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      val __deviceAddress : String?
      if (savedStateHandle.contains("deviceAddress")) {
        __deviceAddress = savedStateHandle["deviceAddress"]
        if (__deviceAddress == null) {
          throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
      }
      val __type : String?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle["type"]
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return EldConnectFragmentArgs(__deviceName, __deviceAddress, __type)
    }
  }
}
