/*
 * Assembles one event record for upload from the user, the latest ELD reading and a location. The
 * ELD's vehicle motion code drives three derived fields: motion state, track type and event type
 * code. Each is chosen by a chain of case-insensitive comparisons against the motion code, with
 * thresholds on the integer speed. When ELD data is missing, fields fall back to "0" or "", and a
 * missing motion code gives STATIONARY, "3" and BLE_OFF.
 */
package app.renbevia.driver.ext

import android.text.TextUtils

import app.renbevia.driver.feat.dashboard.logic.DutyModel
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.location.logic.LocationNetwork
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.vehicle.logic.VehicleModel

fun createEventData(eventCode : String, userModel : UserModel, time : DutyModel, isLocationProcessed : Boolean,
                    timeZone: String, vehicle : VehicleModel?,
                    location: LocationModel?, eld: EldModel?) : LocationNetwork {
    // The record stores the current epoch milliseconds. The time argument is shadowed here and not
    // read.
    val time: Long = System.currentTimeMillis()
    val vehicleId: String? = vehicle?._id
    val userId: String? = userModel._id
    val companyId: String? = userModel.companyId
    val eldAssignedId: String? = userModel.eldAssignedId
    // current date time for the time zone
    val currentTime: String = getLongTimeInUTC(timeZone)
    val vehicleMotion: String? = eld?.vehicleMotionEventCode
    val eventCodeNew: String

    var motionState = "STATIONARY"
    if (!TextUtils.isEmpty(vehicleMotion)) {
        // The speed is parsed as an integer, so a value like "12.5" or a blank string becomes null
        // and fails every speed test.
        val number = eld?.speed?.toIntOrNull()
        motionState = when {
            // An ENG_UP_NORMAL event with speed above 8 is in motion whatever the motion code is.
            // For example, speed "9" with EV_ENGINE_OFF still gives IN_MOTION, because this branch
            // is tested first.
            eventCode.equals("ENG_UP_NORMAL", true) && eld != null && number != null && number > 8 -> "IN_MOTION"
            // A trip start counts as moving when the speed is above 5 or the speed is missing or
            // 0. A trip start at speed 1 to 5 falls through to STATIONARY. A periodic event needs
            // speed above 5.
            vehicleMotion.equals("EV_ENGINE_ON", true) ||
                    vehicleMotion.equals("EV_ENGINE_OFF", true) -> "STATIONARY"
            (vehicleMotion.equals("EV_TRIP_START", true) && eld != null &&
                    eld.speed?.toIntOrNull() != null && eld.speed?.toIntOrNull()!! > 5) ||
                    (vehicleMotion.equals("EV_TRIP_START", true) && (eld == null || eld.speed == null ||
                            eld.speed?.toIntOrNull() == null || eld.speed?.toIntOrNull() == 0)) ||
                    (vehicleMotion.equals("EV_PERIODIC", true) && eld != null && eld.speed?.toIntOrNull() != null &&
                            eld.speed?.toIntOrNull()!! > 5) -> "IN_MOTION"
            else -> "STATIONARY"
        }
    }

    val eldState: String

    // Reflects the live connection status at the moment the record is built.
    if (EldService.isConnected())
        eldState = "connected"
    else
        eldState = "disconnected"

    val address = location?.name
    val lat = location?.latitude?.toString()
    val long = location?.longitude?.toString()
    val accuracy = "asx"
    // The reported speed comes from velocity, not from the speed value used in the motion tests.
    val speed = if (!TextUtils.isEmpty(eld?.velocity)) eld?.velocity else "0"
    val direction = if (!TextUtils.isEmpty(eld?.heading)) eld?.heading else "0"
    // Engine miles and odometer are both taken from the same miles value.
    val engineMiles: String? = eld?.miles?.toString() ?: "0"
    // When absent, engine hours default to "", but the cumulative copy below defaults to "0".
    val engineHours: String? = eld?.engineHours?.toString() ?: ""
    val fuelLevel: String? = if (!TextUtils.isEmpty(eld?.fuellevel)) eld?.fuellevel else ""
    val odometer: String? = eld?.miles?.toString() ?: "0"
    val cumulativeTripEngineHours: String? = eld?.engineHours?.toString() ?: "0"
    val sourceType = "1"
    val trackTypeEvent: String
    // Engine on gives "1" and engine off gives "4". A trip start, or a periodic event above speed
    // 5, gives "2". Everything else gives "3", including trip end and slow periodic events; for
    // example, EV_PERIODIC at speed 3 gives "3".
    trackTypeEvent = if (!TextUtils.isEmpty(vehicleMotion)){
        if (vehicleMotion.equals("EV_ENGINE_ON", true)) {
            "1"
        } else if (vehicleMotion.equals("EV_ENGINE_OFF", true)) {
            "4"
        } else if (vehicleMotion.equals("EV_PERIODIC", true) && eld != null &&
            eld.speed?.toIntOrNull() != null &&
            eld.speed?.toIntOrNull()!! > 5
        ) {
            "2"
        } else if (vehicleMotion.equals("EV_TRIP_START", true))
            "2"
        else if (vehicleMotion.equals("EV_TRIP_END", true))
            "3"
        else "3"
    } else "3"

    // EventTypeCode
    eventCodeNew = if (!TextUtils.isEmpty(vehicleMotion)){
        // Traced cases: a trip start above 5 gives PERIODIC, and at 0 or with no speed gives
        // ENG_ON. A trip start at 1 to 5 gives BLE_OFF. A trip end at 0 gives ENG_OFF, otherwise
        // BLE_OFF. A periodic event above 5 gives PERIODIC, at another non-zero speed gives
        // BLE_OFF, and at 0 or with no speed gives ENG_OFF. Unknown codes give BLE_OFF.
        if (vehicleMotion.equals("EV_ENGINE_ON", true))
            "BLE_ON"
        else if (vehicleMotion.equals("EV_ENGINE_OFF", true))
            "ENG_OFF"
        else if (vehicleMotion.equals("EV_TRIP_START", true) && eld != null &&
                    eld.speed?.toIntOrNull() != null && eld.speed?.toIntOrNull()!! > 5)
            "PERIODIC"
        else if (vehicleMotion.equals("EV_TRIP_START", true) && (eld == null || eld.speed == null ||
                    eld.speed?.toIntOrNull() == null || eld.speed?.toIntOrNull() == 0))
            "ENG_ON"
        else if ((vehicleMotion.equals("EV_TRIP_END", true) && (eld == null || eld.speed == null ||
                    eld.speed?.toIntOrNull() == null || eld.speed?.toIntOrNull() == 0)))
            "ENG_OFF"
        else if ((vehicleMotion.equals("EV_PERIODIC", true) && eld != null &&
                    eld.speed?.toIntOrNull() != null && eld.speed?.toIntOrNull()!! > 5))
            "PERIODIC"
        else if (!vehicleMotion.equals("EV_PERIODIC", true))
            "BLE_OFF"
        else if (eld != null && eld.speed?.toIntOrNull() != null &&
                    eld.speed?.toIntOrNull()!! != 0)
            "BLE_OFF"
        else
            "ENG_OFF"
    } else "BLE_OFF"

    // The arguments are positional, so their order must match the constructor. Note the event code
    // comes before the track type.
    return LocationNetwork(time, vehicleId, userId, companyId, eldAssignedId, currentTime, motionState, eldState,
        address, lat, long, accuracy, speed, direction, engineMiles, engineHours, fuelLevel, odometer,
        cumulativeTripEngineHours, sourceType, eventCodeNew, trackTypeEvent)
}
