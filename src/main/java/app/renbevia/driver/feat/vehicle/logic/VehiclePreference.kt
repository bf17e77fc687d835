/*
 * Persists the selected vehicle's id, number and VIN as three SharedPreferences strings and
 * rebuilds a VehicleModel from them when read.
 */
package app.renbevia.driver.feat.vehicle.logic

import android.content.SharedPreferences

import app.renbevia.driver.base.BasePreference

class VehiclePreference(private val preference: SharedPreferences) : BasePreference() {
    private var vehicleVin: String
        get() = preference.getString("vehicleVin", "") ?: ""
        set(value) {
            preference.edit().putString("vehicleVin", value).apply()
        }
    private var vehicleNumber: String
        get() = preference.getString("vehicleNumber", "") ?: ""
        set(value) {
            preference.edit().putString("vehicleNumber", value).apply()
        }
    private var vehicleId: String
        get() = preference.getString("vehicleId", "") ?: ""
        set(value) {
            preference.edit().putString("vehicleId", value).apply()
        }
    /**
     * Missing keys read back as empty strings, never null, and odometer and engine hours are not
     * stored, so they always come back null.
     */
    var vehicle
        get() = VehicleModel(vehicleId, vehicleNumber, vin = vehicleVin)
        set(value) {
            // Null fields are saved as empty strings.
            vehicleId = value._id.orEmpty()
            vehicleNumber = value.vehicleNumber.orEmpty()
            vehicleVin = value.vin.orEmpty()
        }

    fun clear() {
        // Clears every key in this preferences file, not only the three vehicle keys.
        preference.edit().clear().apply()
    }
}
