/*
 * Exposes navigation actions for the settings screen by forwarding each call to the matching
 * global action in NavGraphDirections, so the fragment reaches graph-wide destinations without
 * defining its own actions.
 */
package app.renbevia.driver.feat.user.ui.settings

import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections

/**
 * The private constructor blocks instances, so these actions are reached only through the
 * companion.
 */
class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
                NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

        fun actionNavigationDashboardToNavigationDateList(): NavDirections =
                NavGraphDirections.actionNavigationDashboardToNavigationDateList()

        fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
                NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

        fun actionNavigationRefresh(): NavDirections = NavGraphDirections.actionNavigationRefresh()

        /**
         * body and notificationId pass unchanged as destination arguments.
         */
        fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
                NavGraphDirections.actionNavigationAwake(body, notificationId)

        fun actionNavigationSuggested(): NavDirections =
                NavGraphDirections.actionNavigationSuggested()
    }
}
