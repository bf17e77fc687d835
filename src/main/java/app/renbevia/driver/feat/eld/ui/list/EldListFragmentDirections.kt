/*
 * Builds the navigation action from the device list to the connect screen. It packs the device
 * name, address and type into a Bundle under the keys that EldConnectFragmentArgs reads back.
 */
package app.renbevia.driver.feat.eld.ui.list

import android.os.Bundle
import androidx.navigation.NavDirections
import app.renbevia.driver.R

class EldListFragmentDirections private constructor() {
  private data class ActionNavigationEldListToNavigationEldConnect(
    val deviceName: String,
    val deviceAddress: String,
    val type: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_eld_list_to_navigation_eld_connect

    /**
     * A new Bundle is built on every read, so changes to a returned Bundle do not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("deviceName", this.deviceName)
      result.putString("deviceAddress", this.deviceAddress)
      result.putString("type", this.type)
      return result
    }
  }

  companion object {
    fun actionNavigationEldListToNavigationEldConnect(
      deviceName: String,
      deviceAddress: String,
      type: String
    ): NavDirections = ActionNavigationEldListToNavigationEldConnect(deviceName, deviceAddress,
        type)
  }
}
