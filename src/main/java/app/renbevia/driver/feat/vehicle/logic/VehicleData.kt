/*
 * Defines the Room row for the vehicle table, keyed by _id; only rows whose isRecentUse is true
 * appear in VehicleDao's recent query.
 */
package app.renbevia.driver.feat.vehicle.logic

import androidx.room.Entity
import androidx.room.PrimaryKey

import app.renbevia.driver.base.BaseModel

@Entity(tableName = "vehicle-table")
data class VehicleData(
    @PrimaryKey val _id: String,
    val vehicleNumber: String? = null,
    val vehicleMaker: String? = null,
    val vin: String? = null,
    val isRecentUse: Boolean? = null
) : BaseModel()
