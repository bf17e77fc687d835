/*
 * Lists the navigation actions available from the edit-event screen as functions that return
 * NavDirections. One action is specific to this screen. The rest delegate to NavGraphDirections,
 * so they stay the same as the graph-wide actions.
 */
package app.renbevia.driver.feat.event.ui.edit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class EditEventFragmentDirections private constructor() {
    companion object {
        /**
         * Carries only the action ID, with an empty argument Bundle.
         */
        public fun actionEditEventToChangeVehicle(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_edit_event_to_change_vehicle)
        }

        public fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
                NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

        public fun actionNavigationDashboardToNavigationDateList(): NavDirections =
                NavGraphDirections.actionNavigationDashboardToNavigationDateList()

        public fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
                NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

        public fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

        /**
         * body and notificationId are passed through unchanged.
         */
        public fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
                NavGraphDirections.actionNavigationAwake(body, notificationId)

        public fun actionNavigationSuggested(): NavDirections = NavGraphDirections.actionNavigationSuggested()
    }
}
