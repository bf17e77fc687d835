/*
 * Describes one day of a driver's log as received, and converts it to a DateEntity for local
 * storage. Only some of its fields reach the entity, plus the co-driver's user name and full name.
 */
package app.renbevia.driver.feat.date.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.feat.driver.logic.DriverModel
import app.renbevia.driver.feat.event.logic.EventDate
import app.renbevia.driver.feat.violation.logic.ViolationModel

/**
 * toEntity stores the certificate number passed to it, not the certificationNumber field. A null
 * id becomes an empty string, and the entity's arguments are positional, so their order must
 * follow DateEntity's constructor.
 */
data class DateModel(
    val id: String? = null,
    val logDate: String? = null,
    val isCertified: Boolean = false,
    val timeOnDuty: Long = 0L,
    val form: Boolean? = false,
    val sync: Boolean? = false,
    val timeDriven: Long? = null,
    val hosEvents: List<EventDate>? = null,
    val trailers: List<String>? = null,
    val shippingDocuments: List<String>? = null,
    val violations: List<ViolationModel>? = null,
    val coDriver: DriverModel? = null,
    val certificationNumber: Int? = null
) : BaseModel() {
    // A day without violations counts as clean; the entity is stored as unsubmitted and marked for certification
    fun toEntity(certificateNumber: Int): DateEntity = DateEntity(
        id.orEmpty(),
        logDate,
        timeDriven,
        isCertified,
        violations?.isNotEmpty() ?: false,
        false,
        form,
        true,
        coDriver?.userName,
        coDriver?.fullName,
        certificateNumber
    )

}
