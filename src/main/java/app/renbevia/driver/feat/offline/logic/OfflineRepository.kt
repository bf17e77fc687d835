/*
 * Uploads driver data that was saved locally and has not reached the server yet, then updates the
 * local dao once the server accepts it. sync runs five uploads: events, trailer and shipping docs,
 * stored unidentified events, locations and certifications. Each one reads its pending rows, posts
 * them with the user's auth token and device id, then marks or deletes those rows on a 200 reply.
 * changeDuty, changeDoc and certifyAll post single actions at once and update the same local
 * tables. Every public entry point first records the current time through
 * OfflineService.setLastUpdateTime.
 */
package app.renbevia.driver.feat.offline.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.ext.formatToUTCString
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.eld.logic.EldRepository
import app.renbevia.driver.feat.event.logic.AddEventResponse
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.location.logic.LocationDao
import app.renbevia.driver.feat.location.logic.LocationRepository
import app.renbevia.driver.feat.offline.service.OfflineService
import app.renbevia.driver.feat.stored.logic.StoredWrapper
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.user.logic.UserPreference
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

/**
 * Combines the offline dao and api, the location dao and repository, user preferences for the
 * sequence counter, and the ELD repository, whose eldId is sent with stored events.
 */
class OfflineRepository(
    private val api: OfflineApi,
    private val locationRepository: LocationRepository,
    private val dao: OfflineDao,
    private val locationDao: LocationDao,
    private val userRepository: UserPreference,
    private val eldRepository: EldRepository,
) {

    private var disposable: Disposable? = null

    fun sync(
        user: UserModel,
        isNeedToSyncEvent: Boolean,
    ): Observable<Boolean> {
        // The time is recorded before any upload starts, so it changes even when every branch
        // later fails.
        OfflineService.setLastUpdateTime(System.currentTimeMillis())
        // Each upload branch turns a failed request into false, so this emits true only when all
        // five succeeded. An error from a dao query itself is not caught and ends the stream.
        return Observable.combineLatest(
            syncEvents(user, isNeedToSyncEvent).toObservable(),
            syncDocs(user).toObservable(),
            syncStored(user).toObservable(),
            syncLocation(user).toObservable(),
            syncCertification(user).toObservable(),
        ) { t1, t2, t3, t4, t5 -> t1 && t2 && t3 && t4 && t5 }
    }

    /**
     * Returns true at once when event sync is not requested, without reading the dao.
     */
    private fun syncEvents(user: UserModel, isNeedToSyncEvent: Boolean): Single<Boolean> {
        if (isNeedToSyncEvent) {
            return dao.getNotSyncEvent().flatMap { result ->
                (if (result.isNotEmpty()) {
                    // All pending events go in one batch, and the branch yields true only for a
                    // 200 reply.
                    api.addEventApi(
                        user.authToken,
                        user.uniqueDeviceId,
                        result.map { it.toAddNetwork(null, false) },
                    ).doOnSuccess { it ->
                        if (it.code() == 200) {
                            val body = it.body()?.data
                            if (!body.isNullOrEmpty()) {
                                for (response in body) {
                                    for (event in result) {
                                        // Server replies are matched back to local events by
                                        // formatted UTC event time plus event code, not by
                                        // position, so every reply is compared with every pending
                                        // event. A reply with the same time and code as a pending
                                        // event updates that event; a reply that matches none
                                        // changes nothing.
                                        if (event.eventTime.formatToUTCString() == response.eventDateTime && event.eventCode == response.eventCode) {
                                            // When the reply carries a server id, it is stored on
                                            // the local row keyed by event time. The row is marked
                                            // synced by time whether or not an id came back.
                                            response.eventId?.let { eventId ->
                                                dao.updateEventByIdAndSync(eventId, event.eventTime)
                                            }
                                            dao.saveAsSyncedEventByEvent(event.eventTime)
                                        }
                                    }
                                }
                            }
                        }
                    }.map { it.code() == 200 }
                } else Single.just(true))
                    .onErrorReturn { false }
            }
        } else {
            return Single.just(true)
        }
    }

    private fun syncDocs(user: UserModel): Single<Boolean> {
        return dao.getNotSyncDoc().flatMap { result ->
            (if (result.isNotEmpty()) {
                // Any reply that arrives maps to true, and docs are marked synced only on 200.
                // Only an error from the request itself becomes false, because onErrorReturn sits
                // inside the flatMap after the dao read.
                api.addTrailerShipping(
                    user.authToken,
                    user.uniqueDeviceId,
                    result.map { it.toNetwork() },
                ).doOnSuccess {
                    if (it.code() == 200) {
                        dao.saveAsSyncedDoc()
                    }
                }.map { true }
            } else Single.just(true))
                .onErrorReturn { false }
        }
    }

    private fun syncCertification(user: UserModel): Single<Boolean> {
        return dao.getNotSyncCertificationEvents().flatMap { result ->
            (if (result.isNotEmpty()) {
                api.certifyLogData(
                    user.authToken,
                    user.uniqueDeviceId,
                    result.map { it.toAddNetwork(null, false) },
                ).doOnSuccess {
                    if (it.code() == 200) {
                        dao.saveAsSyncCertification()
                    }
                }.map {
                    // Like the events branch, a non-200 reply yields false and keeps the pending
                    // certifications for the next sync.
                    it.code() == 200
                }
            } else Single.just(true))
                .onErrorReturn { false }
        }
    }

    private fun syncStored(user: UserModel): Single<Boolean> {
        return dao.getNotSyncStored().flatMap { result ->
            // Only upload when the first log-date group holds stored events
            (if (result.sortedBy { it.logDate }
                    .groupBy { it.logDate }.values.toList().getOrNull(0).isNullOrEmpty()
                    .not()
            ) {
                // Sorting and grouping only decide whether to upload. groupBy never yields an
                // empty group, so the test passes exactly when result is non-empty. The whole
                // unsorted result is sent, with the vehicle id taken from its first element.
                api.saveUnidentifiedEvents(
                    user.authToken,
                    user.uniqueDeviceId,
                    StoredWrapper(
                        result.firstOrNull()?.vehicleId,
                        eldRepository.model.eldId,
                        result.map { it.toNetwork(getSequenceId()) },
                    )
                ).doOnSuccess {
                    // On 200 the stored rows are first marked synced and then cleared. Other codes
                    // keep them for the next sync.
                    if (it.code() == 200) {
                        dao.saveAsSyncedStored()
                        dao.clearStoredEvent()
                    }
                }.map { true }
            } else Single.just(true))
                .onErrorReturn { false }
        }
    }

    private fun syncLocation(user: UserModel): Single<Boolean> {
        // Pending locations are read through locationDao, but on success they are deleted through
        // locationRepository.
        return locationDao.getNotSyncLocation().flatMap { result ->
            (if (result.isNotEmpty()) {
                locationRepository.updateLocation(user, result.map { it.toNetwork() })
                    .doOnSuccess {
                        // Offline locations are cleared only on a 200 reply; other codes keep
                        // them for the next sync.
                        if (it.code() == 200) {
                            locationRepository.deleteAllOfflineLocation()
                        }
                    }
                    .map { true }
            } else Single.just(true)).onErrorReturn { false }
        }
    }

    /**
     * Increments the counter kept in user preferences and returns the new value; for example,
     * seqId 5 gives 6 and stores 6. syncStored calls this once per stored event while it builds
     * the request, so three events take 6, 7 and 8 even if the upload then fails.
     */
    private fun getSequenceId(): Int {
        val lastSeqId = userRepository.seqId + 1
        userRepository.seqId = lastSeqId
        return lastSeqId
    }

    /**
     * Builds one combined list. Each pending doc becomes an entry with its network form tagged
     * TRAILER_AND_SHIPPING, and each pending certification becomes an entry with only its UTC time
     * tagged CERTIFY. Since both sources are Singles, the list is built once, after both reads
     * finish.
     */
    private fun syncOffline(user: UserModel): Observable<Boolean> {
        return Observable.combineLatest(
            dao.getNotSyncDoc().toObservable(),
            dao.getNotSyncCertificationEvents().toObservable(),
        ) { t1, t2 ->
            arrayListOf<OfflineModel>().apply {
                t1.forEach {
                    add(
                        OfflineModel(
                            null,
                            it.toNetwork(),
                            it.eventTime.formatToUTCString(),
                            "TRAILER_AND_SHIPPING",
                        )
                    )
                }
                t2.forEach {
                    add(
                        OfflineModel(
                            null,
                            null,
                            it.eventTime.formatToUTCString(),
                            "CERTIFY",
                        )
                    )
                }
            }
        }.flatMapSingle {
            // A 200 reply marks both docs and certifications synced. Any reply maps to true, and
            // request errors are not caught here.
            api.trailerCertify(
                user.authToken,
                user.uniqueDeviceId,
                it,
            ).doOnSuccess {
                if (it.code() == 200) {
                    dao.saveAsSyncedDoc()
                    dao.saveAsSyncCertification()
                }
            }.map { true }

        }

    }

    /**
     * Posts one duty event and returns the raw response to the caller. On 200 only the first entry
     * of the reply data is used: the event is marked synced by its time, and if the server sent an
     * id, that id is stored on the row.
     */
    fun changeDuty(user: UserModel, model: EventModel): Single<Response<BaseResponse<List<AddEventResponse>>>> {
        OfflineService.setLastUpdateTime(System.currentTimeMillis())
        return api.addEventApi(user.authToken, user.uniqueDeviceId, arrayListOf(model.toAddNetwork(null, false)))
            .doOnSuccess {
                if (it.code() == 200) {
                    val result = it.body()?.data
                    if (!result.isNullOrEmpty()) {
                        result[0].let {
                            dao.saveAsSyncedEventByEvent(model.eventTime)
                            it.eventId?.let { it1 -> dao.updateEventById(it1, model.eventTime) }
                        }
                    }
                }
            }
    }

    fun changeDoc(user: UserModel, model: DocModel): Single<Response<BaseResponse<Unit>>> {
        OfflineService.setLastUpdateTime(System.currentTimeMillis())
        return api.addTrailerShipping(user.authToken, user.uniqueDeviceId, arrayListOf(model.toNetwork())).doOnSuccess {
            // The doc is marked synced only on a 200 reply.
            if (it.code() == 200) {
                dao.saveAsSyncedDocByDate(model.logDate ?: "")
            }
        }
    }

    /**
     * Posts the given certification events as one batch and returns the raw response, so the
     * caller sees non-200 codes itself.
     */
    fun certifyAll(user: UserModel, certifyEvents: List<EventModel>): Single<Response<BaseResponse<List<AddEventResponse>>>> {
        OfflineService.setLastUpdateTime(System.currentTimeMillis())
        return api.addEventApi(user.authToken, user.uniqueDeviceId, certifyEvents.map { it.toAddNetwork(null, false) }).doOnSuccess {
            if (it.code() == 200) {
                val result = it.body()?.data
                if (!result.isNullOrEmpty()) {
                    // Reply entries are paired with certifyEvents by position, so entry i updates
                    // the local event at certifyEvents[i] by its event time. This depends on the
                    // server answering in the order of the request.
                    for (i in result.indices) {
                        result[i].let {
                            val event = certifyEvents[i]
                            dao.saveAsSyncedEventByEvent(event.eventTime)
                            it.eventId?.let { it1 -> dao.updateEventById(it1, event.eventTime) }
                        }
                    }
                }
            }
        }
    }

}
