/*
 * Gives the page screen NavDirections objects by forwarding every companion function unchanged to
 * NavGraphDirections, so destinations and arguments are defined there. The private constructor
 * leaves the companion as the only entry point. Unlike the intro screen's counterpart, this class
 * has no action local to the screen.
 */
package app.renbevia.driver.feat.dot.ui.page

import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections

class DotPageFragmentDirections private constructor()
{
    companion object
    {
        fun actionNavigationDashboardToNavigationInspectionDot():
                NavDirections =
            NavGraphDirections.
            actionNavigationDashboardToNavigationInspectionDot()
        
        fun actionNavigationDashboardToNavigationDateList():
                NavDirections =
            NavGraphDirections.
            actionNavigationDashboardToNavigationDateList()
        
        fun actionNavigationDashboardToNavigationDateCertify():
                NavDirections =
            NavGraphDirections.
            actionNavigationDashboardToNavigationDateCertify()
        
        fun actionNavigationRefresh():
                NavDirections =
            NavGraphDirections.
            actionNavigationRefresh()
        
        // Forwards body and notificationId as given, without checks.
        fun actionNavigationAwake(
            body: String,
            notificationId: Int): NavDirections =
            NavGraphDirections.
            actionNavigationAwake(
            body,
            notificationId)
        
        fun actionNavigationSuggested():
                NavDirections =
            NavGraphDirections.
            actionNavigationSuggested()
    }
}
