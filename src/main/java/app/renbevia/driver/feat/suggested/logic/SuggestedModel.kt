package app.renbevia.driver.feat.suggested.logic

import app.renbevia.driver.base.BaseModel

/**
 * Only _id, seqId, startTime and endTime are required. toInfo passes endTime on, but sends
 * null for the three fields after eventStatus. currentEvents is not
 * passed on either. Inside toInfo, the eventTime parameter hides the eventTime property, so the
 * property is never read there.
 */
data class SuggestedModel(val _id: String,
                               val title: String?=null,
                               val seqId: Int,
                               val startTime:Long,
                               val endTime: Long,
                               val logDate:String?=null,
                               val odometer: Int?=null,
                               val engineHours: Double?=null,
                               val eventCode: String?=null,
                               val eventStatus: String?=null,
                               val eventTime: String?=null,
                               val eventDateTime: String?=null,
                               val eventEndDateTime: String?=null,
                               val recordOrigin: String?=null,
                               val manualLocation: String?=null,
                               val calculatedLocation: String?=null,
                               val notes: List<String>?=null,
                               val vehicleId: String?=null,
                               val vehicleNumber: String?=null,
                               val vehicleVin: String?=null,
                               val suggestedEditEventsId: String?=null,
                               val currentEvents: CurrentSuggestedModel?=null
) : BaseModel(){

    // The current event starts at the given time instead of its own start time
    fun toInfo(eventTitle: String, isCurrentEvent: Boolean, eventTime: Long) =
        SuggestedInfoModel(_id, eventTitle, seqId, if (isCurrentEvent) eventTime else startTime,endTime, logDate, odometer,
            engineHours, eventCode, eventStatus, null, null, null, recordOrigin,
            manualLocation, calculatedLocation, notes, vehicleId, vehicleNumber,vehicleVin,
            suggestedEditEventsId)
}
