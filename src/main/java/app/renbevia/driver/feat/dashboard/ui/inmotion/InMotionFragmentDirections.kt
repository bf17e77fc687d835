/*
 * Gives the navigation actions reachable from the in-motion screen as argument-free NavDirections.
 * The refresh action comes from the graph-level directions, and the other two wrap fixed action
 * ids; the private constructor leaves the companion as the only way in.
 */
package app.renbevia.driver.feat.dashboard.ui.inmotion

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renbevia.driver.NavEldGraphDirections
import app.renbevia.driver.R

class InMotionFragmentDirections private constructor() {
    companion object {
        fun actionNavigationRefresh(): NavDirections = NavEldGraphDirections.actionNavigationRefresh()
        fun actionNavigationMotionToNavigationEldStatus(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_motion_to_navigation_eld_status)
        fun actionNavigationMotionToNavigationDutyChange(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_motion_to_navigation_duty_change)
    }
}
