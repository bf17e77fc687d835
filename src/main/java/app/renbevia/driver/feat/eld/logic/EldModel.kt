/*
 * Holds one ELD device's identity and its latest vehicle readings, with every field nullable and
 * defaulting to null so a partly filled instance can be built. Two checks read it: one for
 * connection state, one for whether the device has identifying data.
 */
package app.renbevia.driver.feat.eld.logic

import app.renbevia.driver.base.BaseModel

data class EldModel(
    val name: String? = null,
    val eldId: String? = null,
    val eldSerialNumber: String? = null,
    val bleVersion: String? = null,
    val fwVersion: String? = null,
    val eldModel: String? = null,
    val strength: String? = null,
    val macAddress: String? = null,
    val vehicleId: String? = null,
    val eldConnectionInterface: Boolean? = null,
    val connectionStatus: String? = null,
    val motionType: String? = null,
    val miles: Int? = null,
    val locks: String? = null,
    val eldDatetime: String? = null,
    val speed: String? = null,
    val sequence: Int? = null,
    val vehicleMotionstatus: String? = null,
    val fuellevel: String? = null,
    val satStatus: String? = null,
    val heading: String? = null,
    val velocity: String? = null,
    val rpm: String? = null,
    val odometer: Int? = null,
    val engineHours: Double? = null,
    val mEventname: String? = null,
    val vehicleMotionEventCode: String? = null,
    val event: String? = null,
    val vin: String? = null,
    val eldSeqId: Int? = null
) : BaseModel() {

    /**
     * Only an exact true counts as connected, so null reads as disconnected.
     */
    fun isConnected(): Boolean {
        return eldConnectionInterface == true
    }

    /**
     * Both values must be non-null and non-empty; for example, a MAC address with an empty serial
     * number gives false.
     */
    fun isSet(): Boolean {
        return !macAddress.isNullOrEmpty()
                && !eldSerialNumber.isNullOrEmpty()
    }
}
