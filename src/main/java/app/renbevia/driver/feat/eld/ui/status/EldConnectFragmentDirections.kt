/*
 * Builds the navigation action from the connect screen to the connected screen, with the device
 * address as its only argument.
 */
package app.renbevia.driver.feat.eld.ui.status

import android.os.Bundle
import androidx.navigation.NavDirections
import app.renbevia.driver.R

class EldConnectFragmentDirections private constructor() {
  private data class ActionNavigationEldConnectToNavigationEldConnected(
    val deviceAddress: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_eld_connect_to_navigation_eld_connected

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the one EldConnectedFragmentArgs.fromBundle looks up, or that read
        // throws.
        result.putString("deviceAddress", this.deviceAddress)
        return result
      }
  }

  companion object {
    fun actionNavigationEldConnectToNavigationEldConnected(deviceAddress: String): NavDirections =
        ActionNavigationEldConnectToNavigationEldConnected(deviceAddress)
  }
}
