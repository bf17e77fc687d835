/*
 * Exposes the single refresh navigation action as NavDirections that carry no arguments.
 */
package app.renbevia.driver

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavEldGraphDirections private constructor() {
  companion object {
    fun actionNavigationRefresh(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_refresh)
  }
}
