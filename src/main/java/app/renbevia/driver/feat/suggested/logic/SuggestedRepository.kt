/*
 * Reads stored suggested edits and sends claims to the server, then mirrors an accepted claim in
 * the local database. Local writes happen only in the returned Single's success callback, so
 * nothing changes until the caller subscribes and a 200 response arrives. On a 200 response, each
 * claimed event is saved as synced and its suggestion is removed. Any event it replaces is
 * deleted, and the date's suggested flag may be cleared.
 */
package app.renbevia.driver.feat.suggested.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.date.logic.DateDao
import app.renbevia.driver.feat.event.logic.EventDao
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.user.logic.UserModel
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class SuggestedRepository(
    private val api: SuggestedApi,
    private val suggestedDao: SuggestedDao,
    private val dateDao: DateDao,
    private val dao: EventDao
) {

    fun getAll(): Single<List<SuggestedModel>> = suggestedDao.getAll()

    fun getByDate(logDate: String): Single<List<SuggestedModel>> =
        suggestedDao.getEventByDate(logDate)

    /**
     * isEventClaim chooses between accepting the suggestion and only discarding it.
     * allSuggestedEvent is used just for its size.
     */
    fun claim(
        userModel: UserModel,
        event: ArrayList<SuggestedClaimModel>,
        suggestedEvents: EventModel,
        model: SuggestedModel,
        isEventClaim: Boolean,
        allSuggestedEvent: List<SuggestedModel>
    ): Single<Response<BaseResponse<Any>>> =
        api.claim(userModel.authToken, userModel.uniqueDeviceId, event)
            .doOnSuccess {
                // Retrofit delivers a Response as success for any HTTP status, so only code 200
                // touches local data. Other codes, 201 included, leave it unchanged.
                if (it.code() == 200) {
                    // A non-empty current event id means the suggestion replaces an existing
                    // event. That event is removed after the new one is saved.
                    if (isEventClaim && !model.currentEvents?._id.isNullOrEmpty()) {
                        dao.upsert(suggestedEvents.copy(isSync = true))
                        suggestedDao.deleteById(suggestedEvents._id)

                        model.currentEvents?._id?.let {
                            dao.delete(it)
                        }

                        // When allSuggestedEvent has exactly one entry, taken to be the one just
                        // claimed, this event's date stops being flagged as having suggestions.
                        if (allSuggestedEvent.size == 1) {
                            suggestedEvents.logDate?.let { dateDao.setSuggested(it, false) }
                        }
                    } else {
                        if (isEventClaim) {
                            // No event is replaced here; the event is stored as synced, like
                            // the claims above and in claimAll, so the offline sync does not
                            // send it again.
                            dao.upsert(suggestedEvents.copy(isSync = true))
                            suggestedDao.deleteById(suggestedEvents._id)
                            if (allSuggestedEvent.size == 1) {
                                suggestedEvents.logDate?.let { dateDao.setSuggested(it, false) }
                            }
                        } else {
                            // Declining only drops the suggestion; no event is written to the
                            // event table.
                            suggestedDao.deleteById(suggestedEvents._id)
                            if (allSuggestedEvent.size == 1) {
                                suggestedEvents.logDate?.let { dateDao.setSuggested(it, false) }
                            }
                        }
                    }
                }
            }

    fun claimAll(
        userModel: UserModel,
        claimEvent: ArrayList<SuggestedClaimModel>,
        suggestedEvent: ArrayList<EventModel>,
        currentEvent: ArrayList<String>,
    ): Single<Response<BaseResponse<Any>>> =
        api.claim(userModel.authToken, userModel.uniqueDeviceId, claimEvent)
            .doOnSuccess {
                if (it.code() == 200) {
                    suggestedEvent.forEachIndexed { i, event ->
                        dao.upsert(event.copy(isSync = true))
                        suggestedDao.deleteById(event._id)

                        // With three events, for example, all three are upserted and their
                        // suggestions deleted. The suggested flag is cleared only once, for the
                        // logDate of the third.
                        if (i == suggestedEvent.size - 1) {
                            event.logDate?.let { dateDao.setSuggested(it, false) }
                        }
                    }

                    // currentEvent holds ids removed from the event table after every suggestion
                    // has been stored.
                    if (currentEvent.isNotEmpty()) {
                        currentEvent.forEach {
                            dao.delete(it)
                        }
                    }
                }
            }

}
