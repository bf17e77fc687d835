/*
 * Gives typed access to per-feature preference stores, each wrapping a private SharedPreferences
 * file named after its feature. Logout and updateSeqId first read the user id, co-driver id and
 * sequence number, then write them back through updateUser, so those three values survive a clear.
 */
package app.renbevia.driver.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import app.renbevia.driver.feat.dashboard.logic.DashboardPreference
import app.renbevia.driver.feat.device.logic.DevicePreference
import app.renbevia.driver.feat.eld.logic.EldPreference
import app.renbevia.driver.feat.user.logic.UserPreference
import app.renbevia.driver.feat.vehicle.logic.VehiclePreference

class AppPreference(private val application: Application) {
    /**
     * Each accessor builds a new wrapper on every call, so callers never share a wrapper instance.
     */
    private fun getPreference(name: String): SharedPreferences =
        application.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun user(): UserPreference {
        return UserPreference(getPreference("user"))
    }

    fun device(): DevicePreference {
        return DevicePreference(getPreference("device"))
    }

    fun dashboard(): DashboardPreference {
        return DashboardPreference(getPreference("dashboard"))
    }

    fun eld(): EldPreference {
        return EldPreference(getPreference("eld"))
    }

    fun vehicle(): VehiclePreference {
        return VehiclePreference(getPreference("vehicle"))
    }

    fun logout() {
        // Read before the clears below, which would otherwise leave nothing to restore.
        val userId = user().user._id
        val coDriverId = user().user.coDriverId
        val seqId = user().seqId

        user().clear()
        dashboard().clear()
        vehicle().clear()

        // Keep the ids and sequence number across logout
        updateUser(userId, coDriverId, seqId)
    }

    /**
     * Unlike logout, this keeps vehicle data and restores no ids.
     */
    fun switch_() {
        user().clear()
        dashboard().clear()
    }

    fun updateSeqId(seqId: Int) {
        val userId = user().user._id
        val coDriverId = user().user.coDriverId
        updateUser(userId, coDriverId, seqId)
    }

    private fun updateUser(userId: String?, coDriverId: String?, seqId: Int) {
        // Null ids are stored as empty strings.
        user().id = userId ?: ""
        user().coDriverId = coDriverId ?: ""
        user().seqId = seqId
    }
}
