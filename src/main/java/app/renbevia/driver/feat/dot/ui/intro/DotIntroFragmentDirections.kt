/*
 * Gives the intro screen NavDirections objects for its navigation actions. The private constructor
 * means callers use only the companion functions. Six of them forward unchanged to the matching
 * NavGraphDirections functions, so those destinations and arguments are defined there. The last
 * one builds its own ActionOnlyNavDirections from a resource id.
 */
package app.renbevia.driver.feat.dot.ui.intro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R

class DotIntroFragmentDirections private constructor()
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
        
        // Passes body and notificationId through in the same order, with no checks or conversion
        // here.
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
        
        // Unlike the others, this action belongs to this screen alone and carries only the action
        // id, with no arguments.
        fun actionNavigationInspectionDotToNavigationInspectionDate(): NavDirections =
            ActionOnlyNavDirections(
            R.id.
            action_navigation_inspection_dot_to_navigation_inspection_date)
    }
}
