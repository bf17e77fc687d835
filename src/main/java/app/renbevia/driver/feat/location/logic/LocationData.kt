/*
 * Bundle of readings for one location point: coordinates, state, speed, heading, odometer, engine
 * hours, fuel level, vehicle totals, motion type and malfunction or motion event codes. Every
 * field, numeric ones included, is a String defaulting to null.
 */
package app.renbevia.driver.feat.location.logic

import app.renbevia.driver.base.BaseModel

data class LocationData(
    val timeDriven : String? = null,
    val calculatedLocation : String? = null,
    val lat : String? = null,
    val lng : String? = null,
    val state : String? = null,
    val speed : String? = null ,
    val heading : String? = null,
    val odometer : String? = null,
    val engineHours : String? = null,
    val fuelLevel :String? = null,
    val totalVehicleMiles : String? = null,
    val totalEngineHours : String? = null,
    val malfunctionAndDiagnosticCode : String? = null,
    val vehicleMotionEventCode : String? = null,
    val motionType : String? = null,
) : BaseModel()
