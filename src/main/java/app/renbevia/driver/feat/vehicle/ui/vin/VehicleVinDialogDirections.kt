/*
 * Exposes the nav graph's global actions from this dialog's directions class. Each companion
 * function forwards unchanged to the matching NavGraphDirections call and returns its
 * NavDirections. The private constructor leaves the companion as the only way in.
 */
package app.renbevia.driver.feat.vehicle.ui.vin

import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections

class VehicleVinDialogDirections private constructor() {
  companion object {
    public fun actionNavigationDashboardToNavigationDateCertify(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()

    public fun actionNavigationDashboardToNavigationDateList(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationDateList()

    public fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections =
        NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()

    public fun actionNavigationRefresh(): NavDirections =
        NavGraphDirections.actionNavigationRefresh()

    /**
     * The message body and notification id are passed as given to the awake destination.
     */
    public fun actionNavigationAwake(body: String, notificationId: Int): NavDirections =
        NavGraphDirections.actionNavigationAwake(body, notificationId)

    public fun actionNavigationSuggested(): NavDirections =
        NavGraphDirections.actionNavigationSuggested()
  }
}
