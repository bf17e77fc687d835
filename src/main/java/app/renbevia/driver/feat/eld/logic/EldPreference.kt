/*
 * Persists the last known ELD state in a SharedPreferences store, one key per field, and exposes
 * it as a single EldModel through the public `last` property. Each private property reads its own
 * key with a fixed default and writes it with its own edit and apply. `last` assembles all 28 of
 * these properties on read and writes all 28 on assignment, replacing nulls with defaults. A
 * separate vinMisMatch flag lives in the same store. clear wipes every key, after which `last`
 * reads back as all defaults and the flag as false.
 */
package app.renbevia.driver.feat.eld.logic

import android.content.SharedPreferences

import app.renbevia.driver.base.BasePreference

/**
 * Holds no cached copies: every read goes to the SharedPreferences instance, so it returns
 * whatever was last applied to that store, by this object or by any other writer of it.
 */
class EldPreference(private val preferences: SharedPreferences) : BasePreference() {

    /**
     * Each private property uses its own name as its key; renaming a key string orphans the value
     * already stored under the old one, which then reads back as the default.
     */
    private var name: String
        get(): String {
            // getString is nullable in its signature; the elvis turns any null into "" so callers
            // always get a non-null String.
            return preferences.getString("name", "") ?: ""
        }

        set(value) {
            // apply updates the in-memory map at once and writes to disk in the background, so a
            // read right after this setter already sees the new value.
            preferences.edit().putString("name", value).apply()
        }

    private var eldId: String
        get(): String {
            return preferences.getString("eldId", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("eldId", value).apply()
        }

    private var eldSerialNumber: String
        get(): String {
            return preferences.getString("eldSerialNumber", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("eldSerialNumber", value).apply()
        }

    private var bleVersion: String
        get(): String {
            return preferences.getString("bleVersion", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("bleVersion", value).apply()
        }

    private var fwVersion: String
        get(): String {
            return preferences.getString("fwVersion", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("fwVersion", value).apply()
        }

    private var eldModel: String
        get() {
            return preferences.getString("eldModel", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("eldModel", value).apply()
        }

    private var strength: String
        get(): String {
            return preferences.getString("strength", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("strength", value).apply()
        }

    private var macAddress: String
        get(): String {
            return preferences.getString("macAddress", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("macAddress", value).apply()
        }

    /**
     * A missing key reads as false, the same as an explicitly stored false.
     */
    private var eldConnectionInterface: Boolean
        get(): Boolean {
            return preferences.getBoolean("eldConnectionInterface", false)
        }

        set(value) {
            preferences.edit().putBoolean("eldConnectionInterface", value).apply()
        }

    private var connectionStatus: String
        get(): String {
            return preferences.getString("connectionStatus", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("connectionStatus", value).apply()
        }

    private var motionType: String
        get(): String {
            return preferences.getString("motionType", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("motionType", value).apply()
        }

    /**
     * Ints default to 0, so a stored 0 and an absent value look alike.
     */
    private var miles: Int
        get(): Int {
            return preferences.getInt("miles", 0)
        }

        set(value) {
            preferences.edit().putInt("miles", value).apply()
        }

    private var locks: String
        get(): String {
            return preferences.getString("locks", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("locks", value).apply()
        }

    private var eldDatetime: String
        get(): String {
            return preferences.getString("eldDatetime", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("eldDatetime", value).apply()
        }

    private var speed: String
        get(): String {
            return preferences.getString("speed", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("speed", value).apply()
        }

    private var sequence: Int
        get(): Int {
            return preferences.getInt("sequence", 0)
        }

        set(value) {
            preferences.edit().putInt("sequence", value).apply()
        }

    private var vehicleMotionstatus: String
        get(): String {
            return preferences.getString("vehicleMotionstatus", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("vehicleMotionstatus", value).apply()
        }

    private var fuellevel: String
        get(): String {
            return preferences.getString("fuellevel", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("fuellevel", value).apply()
        }

    private var satStatus: String
        get(): String {
            return preferences.getString("satStatus", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("satStatus", value).apply()
        }

    private var heading: String
        get(): String {
            return preferences.getString("heading", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("heading", value).apply()
        }

    private var velocity: String
        get(): String {
            return preferences.getString("velocity", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("velocity", value).apply()
        }

    private var rpm: String
        get(): String {
            return preferences.getString("rpm", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("rpm", value).apply()
        }

    private var odometer: Int
        get(): Int {
            return preferences.getInt("odometer", 0)
        }

        set(value) {
            preferences.edit().putInt("odometer", value).apply()
        }

    private var engineHours: Double
        get(): Double {
            // Stored as Float, so precision is lost on the round trip: setting 0.1 reads back as
            // 0.10000000149011612.
            return preferences.getFloat("engineHours", 0F).toDouble()
        }

        set(value) {
            preferences.edit().putFloat("engineHours", value.toFloat()).apply()
        }

    private var mEventname: String
        get(): String {
            return preferences.getString("mEventname", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("mEventname", value).apply()
        }

    private var vehicleMotionEventCode: String
        get(): String {
            return preferences.getString("vehicleMotionEventCode", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("vehicleMotionEventCode", value).apply()
        }

    private var event: String
        get(): String {
            return preferences.getString("event", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("event", value).apply()
        }

    private var vin: String
        get(): String {
            return preferences.getString("vin", "") ?: ""
        }

        set(value) {
            preferences.edit().putString("vin", value).apply()
        }

    /**
     * Each read builds a fresh EldModel from storage, so changes to the returned object are not
     * persisted until it is assigned back here.
     */
    var last: EldModel
        get(): EldModel {
            // The ninth model field is left at its default value
            return EldModel(
                name, eldId, eldSerialNumber, bleVersion, fwVersion,
                eldModel, strength, macAddress,
                eldConnectionInterface = eldConnectionInterface, connectionStatus = connectionStatus,
                motionType = motionType, miles = miles, locks = locks,
                eldDatetime = eldDatetime, speed = speed, sequence = sequence,
                vehicleMotionstatus = vehicleMotionstatus, fuellevel = fuellevel,
                satStatus = satStatus, heading = heading, velocity = velocity, rpm = rpm,
                odometer = odometer, engineHours = engineHours,
                mEventname = mEventname, vehicleMotionEventCode = vehicleMotionEventCode,
                event = event, vin = vin
            )
        }

        set(value) {
            // Each assignment below is its own edit and apply, so the 28 fields are stored one
            // after another rather than as one transaction. A null field in value is saved as its
            // default, so it reads back as "", 0, 0.0 or false rather than null.
            name = value.name ?: ""
            eldId = value.eldId ?: ""
            eldSerialNumber = value.eldSerialNumber ?: ""
            bleVersion = value.bleVersion ?: ""
            fwVersion = value.fwVersion ?: ""
            eldModel = value.eldModel ?: ""
            strength = value.strength ?: ""
            macAddress = value.macAddress ?: ""
            eldConnectionInterface = value.eldConnectionInterface ?: false
            connectionStatus = value.connectionStatus ?: ""
            motionType = value.motionType ?: ""
            miles = value.miles ?: 0
            locks = value.locks ?: ""
            eldDatetime = value.eldDatetime ?: ""
            speed = value.speed ?: ""
            // For example, a model with sequence = null saves 0 here and returns sequence = 0 on
            // the next read of `last`.
            sequence = value.sequence ?: 0
            vehicleMotionstatus = value.vehicleMotionstatus ?: ""
            fuellevel = value.fuellevel ?: ""
            satStatus = value.satStatus ?: ""
            heading = value.heading ?: ""
            velocity = value.velocity ?: ""
            rpm = value.rpm ?: ""
            odometer = value.odometer ?: 0
            engineHours = value.engineHours ?: 0.0
            mEventname = value.mEventname ?: ""
            vehicleMotionEventCode = value.vehicleMotionEventCode ?: ""
            event = value.event ?: ""
            vin = value.vin ?: ""
        }

    /**
     * Kept outside `last`: assigning a model never touches this flag, which changes only through
     * its own setter or through clear, which resets it to false.
     */
    var vinMisMatch: Boolean
        get() {
            return preferences.getBoolean("vinMisMatch", false)
        }

        set(value) {
            preferences.edit().putBoolean("vinMisMatch", value).apply()
        }

    fun clear() {
        // Removes every key in this SharedPreferences store, not only the ones named in this
        // class; afterwards `last` reads as a model of defaults and vinMisMatch as false.
        preferences.edit().clear().apply()
    }
}
