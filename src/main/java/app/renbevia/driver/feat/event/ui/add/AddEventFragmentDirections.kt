/*
 * Lists the navigation actions that can be taken from the add-event screen. One builds a
 * no-argument ActionOnlyNavDirections for this screen's own action id, and the rest delegate to
 * NavGraphDirections so graph-wide actions can be reached through this type. The private
 * constructor leaves the companion functions as the only entry point.
 */
package app.renbevia.driver.feat.event.ui.add

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

class AddEventFragmentDirections private constructor() {
    companion object {
        fun actionAddEventToChangeVehicle(): NavDirections =
                ActionOnlyNavDirections(R.id.action_add_event_to_change_vehicle)

        fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
                NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

        fun actionNavigationDashboardToNavigationDateList(): NavDirections =
                NavGraphDirections.actionNavigationDashboardToNavigationDateList()

        fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
                NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

        fun actionNavigationRefresh(): NavDirections =
                NavGraphDirections.actionNavigationRefresh()

        /**
         * body and notificationId are passed through unchanged to the graph-wide action.
         */
        fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
                NavGraphDirections.actionNavigationAwake(body, notificationId)

        fun actionNavigationSuggested(): NavDirections =
                NavGraphDirections.actionNavigationSuggested()
    }
}
