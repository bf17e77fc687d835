/*
 * Keeps one current event as a row of the Room table current_events, keyed by _id, and turns it
 * into a SuggestedInfoModel through toInfo. That copy keeps the identity, status, location and
 * notes fields but drops the vehicle fields and the string date fields.
 */
package app.renbevia.driver.feat.suggested.logic

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.renbevia.driver.base.BaseModel

@Keep
@Entity(tableName = "current_events")
data class CurrentSuggestedModel(
    @androidx.annotation.Keep
    @PrimaryKey
    val _id:String,
    val title:String? = null,
    val seqId:Int,
    val startTime:Long,
    val endTime:Long,
    val logDate: String? = null,
    val odometer:Int? = null,

    val engineHours:Double? = null,
    val eventCode:String?=null,
    val eventStatus:String? = null,
    val eventTime: String? = null,
    val eventDateTime: String? = null,
    val eventEndDateTime: String? = null,
    val recordOrigin:String?=null,
    val manualLocation:String?=null,
    val calculatedLocation:String?=null,
    val notes: List<String>? = null,
    val vehicleId:String?=null,
    val vehicleNumber:String?=null,
    val vehicleVin:String? = null,
    val suggestedEditEventsId: String? = null
) : BaseModel() {


    /**
     * Uses the caller's title, not the stored one, and sets endTime to 0 in every case. Example:
     * with isCurrentEvent true and eventTime 1700, startTime becomes 1700 whatever was stored.
     * With false, the stored startTime is kept and eventTime is ignored.
     */
    fun toInfo(eventTitle: String, isCurrentEvent: Boolean, eventTime: Long)
    : SuggestedInfoModel {
        return SuggestedInfoModel(
            _id = _id,
            title = eventTitle,
            seqId = seqId,
            startTime = if (isCurrentEvent) eventTime else startTime,
            endTime = 0,
            logDate = logDate,
            odometer = odometer,
            engineHours = engineHours,
            eventCode = eventCode,
            eventStatus = eventStatus,
            recordOrigin = recordOrigin,
            manualLocation = manualLocation,
            calculatedLocation = calculatedLocation,
            notes = notes,
            suggestedEditEventsId = suggestedEditEventsId
        )
    }

}
