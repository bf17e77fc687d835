/*
 * Carries one record of event data, optionally nesting a second record of the same type, and
 * extends BaseModel so it can be passed wherever that type is expected.
 */
package app.renbevia.driver.feat.suggested.logic

import app.renbevia.driver.base.BaseModel

/**
 * Only _id, seqId, startTime and endTime must be supplied, and every other field defaults to null;
 * equality and copy() cover every constructor field, including the nested record.
 */
data class SuggestedInfoModel(
    val _id: String,
    val title: String? = null,
    val seqId: Int,
    val startTime: Long,
    val endTime: Long,
    val logDate: String? = null,
    val odometer: Int? = null,
    val engineHours: Double? = null,
    val eventCode: String? = null,
    val eventStatus: String? = null,
    val eventTime: String? = null,
    val eventDateTime: String? = null,
    val eventEndDateTime: String? = null,
    val recordOrigin: String? = null,
    val manualLocation: String? = null,
    val calculatedLocation: String? = null,
    val notes: List<String>? = null,
    val vehicleId: String? = null,
    val vehicleNumber: String? = null,
    val vehicleVin: String? = null,
    val suggestedEditEventsId: String? = null,
    val currentEvents: SuggestedInfoModel? = null
) : BaseModel()
