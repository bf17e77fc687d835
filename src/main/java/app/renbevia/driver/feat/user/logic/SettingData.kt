/*
 * Holds the company, driver, co-driver, permission, duty-cycle and truck settings that the
 * settings endpoint returns inside a BaseResponse.
 */
package app.renbevia.driver.feat.user.logic

import app.renbevia.driver.base.BaseModel

/**
 * Not a data class, so the compiler generates no field-based equals, hashCode or copy for it.
 * Every field is nullable, and only disableSleepMode has a non-null default, false.
 * Numeric-looking values such as truckYear and restartHours are kept as strings.
 */
class SettingData(

    val id: String? = null,
    val companyName: String? = null,
    val companyDot: String? = null,
    val address: String? = null,
    val timeZone: String? = null,
    val homeTerminal: String? = null,
    val phoneNumber: String? = null,
    val licenseNumber: String? = null,
    val licenseState: String? = null,
    val userName: String? = null,
    val coDriverUsername: String? = null,
    val email: String? = null,
    val driverName: String? = null,
    val coDriverName: String? = null,
    val pcAllowed: Boolean? = null,
    val ymAllowed: Boolean? = null,
    val manualDriveAllowed: Boolean? = null,
    val cycle: String? = null,
    val shortHaulAllowed: Boolean? = null,
    val cargoType: String? = null,
    val restartHours: String? = null,
    val restBreak: String? = null,
    val vinNumber: String? = null,
    val truckType: String? = null,
    val truckYear: String? = null,
    val disableSleepMode: Boolean? = false,

) : BaseModel()
