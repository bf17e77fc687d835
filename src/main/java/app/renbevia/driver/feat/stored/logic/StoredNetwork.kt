/*
 * Describes a stored event with every field nullable and mostly text, and turns it into a
 * StoredModel through toModel, which parses the numeric text and flattens the nested vehicle into
 * its id and number.
 */
package app.renbevia.driver.feat.stored.logic

import androidx.annotation.Keep
import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.ext.formatToUTCLong
import app.renbevia.driver.feat.vehicle.logic.VehicleModel

@Keep
data class StoredNetwork(
  val eventTime: String? = null,
  val _id: String? = null,
  val logDate: String? = null,
  val odometer: String? = null,
  val engineHours: String? = null,
  val eventCode: String? = null,
  val calculatedLocation: String? = null,
  val speed: String? = null,
  val eldId: String? = null,
  val totalVehicleMiles: String? = null,
  val malfunctionAndDiagnosticCode: String? = null,
  val vehicleId: VehicleModel? = null,
  val lat: String? = null,
  val lng: String? = null,
  val seqId: Int? = null
) : BaseModel() {
  /**
   * Text that fails to parse becomes null, e.g. odometer "12.5" fails toIntOrNull; a missing _id
   * becomes an empty string, and a missing or unconverted eventTime becomes 0.
   */
  fun toModel() = StoredModel(
    _id ?: "",
      eventTime?.formatToUTCLong() ?: 0,
      0,
      logDate = logDate,
      odometer = odometer?.toIntOrNull(),
      engineHours = engineHours?.toDoubleOrNull(),
      eventCode = eventCode,
      calculatedLocation = calculatedLocation,
      speed = speed,
      vehicleId = vehicleId?._id,
      vehicleNumber = vehicleId?.vehicleNumber,
    seqId = seqId
  )
}
