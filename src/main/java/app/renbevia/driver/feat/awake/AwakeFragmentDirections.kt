/*
 * Lists the navigation actions available from the wake-up screen. One action returns to the
 * dashboard, and the rest delegate to the shared graph-level actions. The private constructor
 * blocks instantiation, so everything is called on the companion.
 */
package app.renbevia.driver.feat.awake

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

class AwakeFragmentDirections private constructor() {
    companion object {
        /**
         * This action carries no arguments, only the action id from the navigation resources.
         */
        fun actionAlarmNotificationToNavigationDashboard(): NavDirections =
            ActionOnlyNavDirections(R.id.action_alarm_notification_to_navigation_dashboard)

        fun actionNavigationDashboardToNavigationDateCertify():
                NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

        fun actionNavigationDashboardToNavigationDateList():
                NavDirections = NavGraphDirections.actionNavigationDashboardToNavigationDateList()

        fun actionNavigationDashboardToNavigationInspectionDot():
                NavDirections =
                NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

        fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

        /**
         * The two values passed here are the same pair that AwakeFragmentArgs requires, body and
         * notificationId.
         */
        fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
            NavGraphDirections.actionNavigationAwake(body, notificationId)

        fun actionNavigationSuggested(): NavDirections = NavGraphDirections.actionNavigationSuggested()
    }
}
