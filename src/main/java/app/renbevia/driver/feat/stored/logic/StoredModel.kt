/*
 * Room entity for events kept locally in the stored table, keyed by a string _id. Its two mappers
 * turn a row into network request objects: toNetwork builds a StoredNetwork and toAddNetwork
 * builds an AddEventNetwork. Both take the sequence id as an argument instead of reading the seqId
 * field, and both format startTime as a UTC string.
 */
package app.renbevia.driver.feat.stored.logic

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.ext.formatToUTCString
import app.renbevia.driver.feat.event.logic.AddEventNetwork

@Entity(tableName = "stored")
data class StoredModel(
    @PrimaryKey(autoGenerate = false) val _id: String,
    val startTime: Long,
    val endTime: Long,
    val logDate: String? = null,
    val odometer: Int? = null,
    val engineHours: Double? = null,
    val eventCode: String? = null,
    val manualLocation: String? = null,
    val calculatedLocation: String? = null,
    val speed: String? = null,
    val vehicleId: String? = null,
    val vehicleNumber: String? = null,
    val eldId: String? = null,
    val totalVehicleMiles: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val isSync: Boolean? = false,
    var seqId: Int? = null,
    val isEldConnected: Boolean? = false,
    val diagnosticIndicatorStatus: Boolean? = false,
    val malfunctionInsdicatorStatus: Boolean? = false,
    val malfunctionAndDiagnosticCode: String? = null,
) : BaseModel(){

    /**
     * Numeric fields become strings and stay null when absent; for example, odometer 1250 becomes
     * "1250" and a null latitude gives a null lat.
     */
    fun toNetwork(sequenceId: Int?): StoredNetwork {
        return StoredNetwork(
            eventTime = startTime.formatToUTCString(),
            logDate = logDate,
            odometer = odometer?.let { it.toString() },
            engineHours = engineHours?.let { it.toString() },
            eventCode = eventCode,
            calculatedLocation = calculatedLocation,
            speed = speed,
            lat = latitude?.let { it.toString() },
            lng = longitude?.let { it.toString() },
            seqId = sequenceId
        )
    }
    /**
     * Unlike toNetwork, a missing odometer or engine hours value becomes an empty string. Record
     * origin and positioning are fixed values, a null isEldConnected is sent as false, and the two
     * indicator statuses may still pass through as null.
     */
    fun toAddNetwork(sequenceId: Int?): AddEventNetwork {
        return AddEventNetwork(
            seqId = sequenceId,
            eventCode = eventCode,
            eventDateTime = this.startTime.formatToUTCString(),
            lat = latitude?.toString(),
            lng = longitude?.toString(),
            odometer = odometer?.toString() ?: "",
            engineHours = engineHours?.toString() ?: "",
            recordOrigin = "AUTO",
            manualLocation = manualLocation,
            positioning = "automatic",
            vehicleId = vehicleId,
            eldId = eldId,
            // connected as recorded when the event was stored
            isEldConnected = isEldConnected == true,
            diagnosticIndicatorStatus = diagnosticIndicatorStatus,
            malfunctionIndicatorStatus = malfunctionInsdicatorStatus
        )
    }
}
