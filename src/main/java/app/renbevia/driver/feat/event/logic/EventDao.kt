/*
 * Declares the local event store: writes such as upsert, update, delete and clear return nothing,
 * while reads return an RxJava Single, some filtered by a logDate string.
 */
package app.renbevia.driver.feat.event.logic

import io.reactivex.rxjava3.core.Single

interface EventDao {

  fun upsert(event: EventModel)

  fun upsertAsList(event: List<EventModel>)

  fun updateEvent(event: EventModel)

  fun getEvent(): Single<EventModel>

  fun setInspection(inspection: Boolean)

  fun getByDate(logDate: String): Single<List<EventModel>>

  fun delete(eventId: String)

  fun updateEventById(eventId: String, time: Long)

  fun saveAsSyncedEventByEvent(time: Long)

  fun getDutyEventByDate(logDate: String): Single<List<EventModel>>

  fun getLatestDriveEvent(): Single<EventModel>

  fun getLastDataDiagnosticMalfunctionEvent(): Single<EventModel>

  fun clear()
}
