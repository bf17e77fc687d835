/*
 * Builds the NavDirections that lead away from the stored-info screen. One action opens the
 * claim-event confirm dialog with a title, a message and an optional StoredModel, and the other
 * actions forward unchanged to NavGraphDirections. The dialog action is a private data class, so
 * callers get it only through the companion factory. Its argument Bundle uses the same keys that
 * ConfirmAlertDialogArgs.fromBundle reads.
 */
package app.renbevia.driver.feat.stored.ui.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.renbevia.driver.NavGraphDirections
import app.renbevia.driver.R
import app.renbevia.driver.feat.stored.logic.StoredModel
import java.io.Serializable

class StoredInfoFragmentDirections private constructor() {
    private data class ActionNavigationUnidentifiedInfoToConfirmAlertClaimEvent(
        val title: String,
        val message: String,
        val model: StoredModel? = null
    ) : NavDirections {
        /**
         * This is the resource id of the navigation action that leads to the claim-event confirm
         * dialog.
         */
        override val actionId: Int = R.id.action_navigation_unidentified_info_to_confirm_alert_claim_event

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                if (Parcelable::class.java.isAssignableFrom(StoredModel::class.java)) {
                    result.putParcelable("model", this.model as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StoredModel::class.java)) {
                    result.putSerializable("model", this.model as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * With the default null model, the "model" key is still written and holds null, which
         * fromBundle turns back into a null model.
         */
        fun actionNavigationUnidentifiedInfoToConfirmAlertClaimEvent(
            title: String,
            message: String,
            model: StoredModel? = null
        ): NavDirections {
            return ActionNavigationUnidentifiedInfoToConfirmAlertClaimEvent(title, message, model)
        }

        fun actionNavigationDashboardToNavigationDateCertify(): NavDirections {
            return NavGraphDirections.actionNavigationDashboardToNavigationDateCertify()
        }

        fun actionNavigationDashboardToNavigationDateList(): NavDirections {
            return NavGraphDirections.actionNavigationDashboardToNavigationDateList()
        }

        fun actionNavigationDashboardToNavigationInspectionDot(): NavDirections {
            return NavGraphDirections.actionNavigationDashboardToNavigationInspectionDot()
        }

        fun actionNavigationRefresh(): NavDirections {
            return NavGraphDirections.actionNavigationRefresh()
        }

        fun actionNavigationAwake(body: String, notificationId: Int): NavDirections {
            return NavGraphDirections.actionNavigationAwake(body, notificationId)
        }

        fun actionNavigationSuggested(): NavDirections {
            return NavGraphDirections.actionNavigationSuggested()
        }
    }
}
