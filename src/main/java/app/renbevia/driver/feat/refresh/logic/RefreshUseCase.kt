/*
 * Pulls a driver's data from the server and mirrors it into local storage and shared in-memory
 * repositories. refresh chains six calls in a fixed order (home, settings, log list, unidentified
 * events, suggested events, vehicles), and each step receives the RefreshResponse built so far and
 * returns an enriched copy. A 401 at any step sets shouldFetch and shouldLogOut to false, and no
 * later step sets either back to true. Other failures fall back to values cached in the
 * repositories, while an error emitted by any Single fails the whole chain. fetchHome and
 * updateAfterAddEditEvent repeat the home handling, and setNextDayLogDate rolls the cached date
 * and document forward to today.
 */
package app.renbevia.driver.feat.refresh.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.formatToUTCLong
import app.renbevia.driver.ext.toLogDate
import app.renbevia.driver.feat.dashboard.logic.DashboardData
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.date.logic.DateModel
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.violation.logic.ViolationRepository

import io.reactivex.rxjava3.core.Single

import retrofit2.Response

import timber.log.Timber

/**
 * The api does network calls and the dao persists results, while the user and dashboard
 * repositories act as the cache that later non-200 responses read back from.
 */
class RefreshUseCase(
    private val api: RefreshApi,
    private val dao: RefreshDao,
    private val userRepository: UserRepository,
    private val dashboardRepository: DashboardRepository,
    private val eventRepository: EventRepository,
    private val violationRepository: ViolationRepository
) {

    /**
     * Fetches suggested events and stores them, producing Unit whatever the response; any code
     * other than 200 is ignored without error.
     */
    fun updatedSuggestedEvent(user: UserModel): Single<Unit> {

        return api.fetchSuggestedEvents(
            user.authToken,
            user.uniqueDeviceId
        ).map {
            if (it.code() == 200) {
                // Each item is converted and its raw logDate replaced by the parsed value; a null
                // logDate stays null and, under the descending sort, lands at the end because
                // nulls compare lowest.
                it.body()?.data?.map {
                    it.toModel().copy(
                        logDate = it.logDate?.toLogDate()
                    )
                }?.sortedByDescending {
                    it.logDate
                }.also {
                    // A null or empty result skips the insert, so nothing is written when the
                    // server returns no suggestions.
                    if (!it.isNullOrEmpty()) {
                        dao.insertSuggested(it)
                    }
                }
            }
        }
    }


    /**
     * Steps run strictly one after another through flatMap, so each request starts only after the
     * previous response has been handled and its side effects written.
     */
    fun refresh(model: UserModel): Single<RefreshResponse> {


        return api.fetchHomeApi(
            model.authToken,
            model.uniqueDeviceId
        ).map {
            when (it.code()) {
                200 -> {
                    // When the body or its data is null, the response is built from the cached
                    // dashboard data and status with shouldFetch false, and the sync time is not
                    // updated.
                    it.body()?.data?.run {
                        toModel().let { model ->
                            dao.refreshHOS(this)

                            // The status name is the last underscore-separated segment, so "A_B_C"
                            // becomes "C"; a null status gives "OFF" and a null updatedAt gives
                            // time -1.
                            val status = Status(
                                name = this.currentStatus?.split("_")?.last() ?: "OFF",
                                time = this.updatedAt?.formatToUTCLong() ?: -1
                            )

                            // The sync time is stamped only when fresh home data actually arrived.
                            dashboardRepository.setLastSyncTime(
                                System.currentTimeMillis())

                            dashboardRepository.data =
                                model

                            userRepository.status =
                                status

                            RefreshResponse(
                                shouldFetch = true,
                                shouldLogOut = true,
                                dashboardData = model,
                                status = status
                            )
                        }
                    } ?: RefreshResponse(
                        shouldFetch = false,
                        shouldLogOut = true,
                        dashboardData = dashboardRepository.data,
                        status = userRepository.status
                    )
                }
                // No cached dashboard data or status is attached here, unlike the other non-200
                // branch.
                401 -> {
                    RefreshResponse(
                        shouldFetch = false,
                        shouldLogOut = false
                    )
                }
                else -> {
                    RefreshResponse(
                        shouldFetch = false,
                        shouldLogOut = true,
                        dashboardData = dashboardRepository.data,
                        status = userRepository.status
                    )
                }
            }
        }.flatMap {
            // Runs even after a 401 on the home call; `it` is the home step's RefreshResponse and
            // is copied rather than rebuilt, so earlier flags survive.
            api.settings(model.authToken, model.uniqueDeviceId).map { response ->

                when (response.code()) {
                    200 -> {
                        response.body()?.data?.run {
                            // Settings are cached before being attached, so later non-200 settings
                            // responses can return them through getSettings.
                            userRepository.setSettings(this)
                            it.copy(
                                settingData = this
                            )
                        } ?: it.copy(settingData = userRepository.getSettings())
                    }
                    // Only the flags change here; settingData keeps whatever the previous step
                    // held.
                    401 -> {
                        it.copy(
                            shouldFetch = false,
                            shouldLogOut = false
                        )
                    }
                    else -> {
                        it.copy(
                            shouldFetch = false,
                            settingData = userRepository.getSettings()
                        )
                    }
                }

            }
        }.flatMap { refreshModel ->

            api.getLogList(
                model.authToken,
                model.uniqueDeviceId
            ).map {
                when (it.code()) {

                    200 -> {

                        // Log dates are parsed and the days ordered newest first, which the
                        // firstOrNull below relies on.
                        val eds = it.body()?.data?.map {
                            it.copy(logDate = it.logDate?.toLogDate())
                        }?.sortedByDescending {
                            it.logDate
                        }

                        if (!eds.isNullOrEmpty()) {
                            // The list is persisted only when non-empty, together with the user's
                            // time zone.
                            dao.refresh(eds, userRepository.getTimeZone())
                        }


                        // After the descending sort the first entry is the most recent day,
                        // treated as the current log date.
                        val currentDate = eds?.firstOrNull()

                        // True when at least one day has a non-empty violations list; a null log
                        // list gives false.
                        val shouldShowAlert = eds?.any {
                            val violation = it.violations

                            if (violation.isNullOrEmpty()) {
                                false
                            } else {
                                true
                            }
                        } ?: false

                        // With no logs, an empty DateModel supplies the form, trailer and
                        // shipping-document fields below.
                        val currentDate2 = currentDate ?: DateModel()

                        // eventTime is zero and logDate is empty; only the current day's form,
                        // trailers and shipping documents are carried over.
                        val doc = DocModel(
                            eventTime = 0,
                            logDate = "",
                            form = currentDate2.form,
                            trailers = currentDate2.trailers,
                            shippingDocuments = currentDate2.shippingDocuments
                        )

                        // All days' HOS events are flattened, ordered by eventTime newest first,
                        // and the first one whose entity is a status event supplies its notes
                        // joined by commas, so notes ["a","b"] give "a,b"; with no match the
                        // result is an empty string.
                        val lastHosEvent =
                            eds?.mapNotNull {
                                it.hosEvents
                            }?.flatten()?.sortedByDescending { it.eventTime }?.firstOrNull {
                                val logDate = it.logDate ?: ""
                                // A null logDate is passed as an empty string, because toEntity
                                // needs a non-null log date.
                                val hosEvent = it.toEntity(logDate)
                                hosEvent.isStatus == true
                            }?.notes?.joinToString(",") ?: ""


                        val date = currentDate2.toEntity(0)

                        // These three cached values are what the fallback branch below restores
                        // when a later log-list call fails.
                        userRepository.doc = doc

                        userRepository.date = date

                        userRepository.violation = shouldShowAlert

                        refreshModel.copy(
                            logdata = date,
                            violation = shouldShowAlert,
                            docModel = doc,
                            lastNote = lastHosEvent
                        )
                    }

                    401 -> {
                        refreshModel.copy(
                            shouldFetch = false,
                            shouldLogOut = false
                        )
                    }
                    else -> {
                        // Besides the cached log data, this overwrites status with the cached one,
                        // replacing whatever the home step attached.
                        refreshModel.copy(
                            shouldFetch = false,
                            logdata = userRepository.date,
                            docModel = userRepository.doc,
                            status = userRepository.status,
                            violation = userRepository.violation
                        )
                    }
                }
            }
        }.flatMap { refreshModel ->

            api.fetchUnidentifiedEvents(
                model.authToken,
                model.uniqueDeviceId
            ).map {
                when (it.code()) {
                    200 -> {
                        // Marked as synced (the server's own records) before the upsert: the stored
                        // list shows only these, and the offline sync uploads only the others.
                        it.body()?.data?.map {
                            it.toModel().copy(
                                isSync = true
                            )
                        }.also {
                            Timber.i("stored:$it")
                        }.also {
                            if (!it.isNullOrEmpty()) {
                                dao.upsertStored(it)
                            }
                        }

                        // The response passes through unchanged; this step only writes to storage.
                        refreshModel
                    }
                    401 -> {
                        refreshModel.copy(
                            shouldFetch = false,
                            shouldLogOut = false
                        )
                    }
                    else -> refreshModel
                }
            }
        }.flatMap { refreshModel ->

            api.fetchSuggestedEvents(
                model.authToken,
                model.uniqueDeviceId
            ).map {
                when (it.code()) {
                    // Same conversion, parsing and newest-first ordering as updatedSuggestedEvent,
                    // but the outcome feeds the chain and a 401 clears the flags.
                    200 -> {
                        it.body()?.data?.map { sug ->
                            sug.toModel().copy(logDate = sug.logDate?.toLogDate())
                        }?.sortedByDescending {
                            it.logDate
                        }.also {
                            if (!it.isNullOrEmpty()) {
                                dao.insertSuggested(it)
                            }
                        }

                        refreshModel
                    }
                    401 -> {
                        refreshModel.copy(
                            shouldFetch = false,
                            shouldLogOut = false
                        )
                    }
                    else -> refreshModel
                }
            }
        }.flatMap { refreshModel ->

            api.getAllVehicle(
                model.authToken,
                model.uniqueDeviceId
            ).map {
                when (it.code()) {
                    200 -> {
                        // Vehicles are stored as received, with no conversion or sorting, and only
                        // when the list is non-empty.
                        it.body()?.data.also {
                            if (!it.isNullOrEmpty()) {
                                dao.insertVehicle(it)
                            }
                        }

                        refreshModel
                    }
                    401 -> {
                        refreshModel.copy(
                            shouldFetch = false,
                            shouldLogOut = false
                        )
                    }
                    else -> refreshModel
                }
            }
        }

    }

    /**
     * Starts a new log day in the user's time zone: a fresh date with an empty id, plus a document
     * that keeps the cached trailers and shipping documents. Repositories are updated before the
     * dao writes.
     */
    fun setNextDayLogDate() {

        val current = currentDate(userRepository.getTimeZone())

        // A new day starts uncertified.
        val dateModel = DateEntity(
            id = "",
            logDate = current,
            certified = false
        )

        val doc =
            DocModel(
                eventTime = 0,
                logDate = currentDate(userRepository.getTimeZone()),
                form = userRepository.doc.trailers.isNullOrEmpty(),
                trailers = userRepository.doc.trailers,
                shippingDocuments = userRepository.doc.shippingDocuments
            )


        userRepository.date = dateModel

        userRepository.doc = doc

        dao.upsertCurrentDate(dateModel)

        dao.upsertSingleDoc(doc)
    }

    /**
     * Performs the home step's side effects but hands the caller the raw response; doOnSuccess
     * discards the value of the when, so nothing is written for non-200 codes.
     */
    fun fetchHome(model: UserModel): Single<Response<BaseResponse<DashboardData>>> {
        return api.fetchHomeApi(model.authToken, model.uniqueDeviceId).doOnSuccess {
            when (it.code()) {
                200 -> {
                    it.body()?.data?.run {
                        toModel().also { model ->
                            dao.refreshHOS(this)

                            val status = Status(
                                name = this.currentStatus?.split("_")?.last() ?: "OFF",
                                time = this.updatedAt?.formatToUTCLong() ?: -1
                            )

                            dashboardRepository.setLastSyncTime(
                                System.currentTimeMillis())

                            dashboardRepository.data =
                                model

                            userRepository.status =
                                status

                        }
                    } ?: dashboardRepository.data
                }
                401 -> {
                    dashboardRepository.data
                }
                else -> {
                    dashboardRepository.data
                }
            }
        }
    }

    /**
     * Refreshes the home data and then the violations only; shouldFetch is not set on success, so
     * it keeps RefreshResponse's default.
     */
    fun updateAfterAddEditEvent(model: UserModel): Single<RefreshResponse> {
        return api.fetchHomeApi(
            model.authToken,
            model.uniqueDeviceId
        ).map {
            when (it.code()) {
                200 -> {
                    it.body()?.data?.run {
                        toModel().let { model ->
                            dao.refreshHOS(this)

                            val status = Status(
                                name = this.currentStatus?.split("_")?.last() ?: "OFF",
                                time = this.updatedAt?.formatToUTCLong() ?: -1
                            )

                            dashboardRepository.setLastSyncTime(
                                System.currentTimeMillis())

                            dashboardRepository.data =
                                model

                            userRepository.status =
                                status

                            RefreshResponse(
                                shouldLogOut = true,
                                dashboardData = model,
                                status = status
                            )
                        }
                    } ?: RefreshResponse(
                        shouldLogOut = true,
                        dashboardData = dashboardRepository.data,
                        status = userRepository.status
                    )
                }
                401 -> {
                    RefreshResponse(
                        shouldLogOut = false
                    )
                }
                else -> {
                    RefreshResponse(
                        shouldLogOut = true,
                        dashboardData = dashboardRepository.data,
                        status = userRepository.status
                    )
                }
            }
        }.flatMap {

            // `it` is the home step's result; the violation call runs whatever code the home call
            // returned.
            api.getVoilation(model.authToken, model.uniqueDeviceId).map { response ->
                when (response.code()) {
                    200 -> {

                        val voilation = response.body()?.data?.map {
                            it.copy(logDate = it.logDate?.toLogDate())
                        }?.sortedByDescending {
                            it.logDate
                        }

                        // Violations are persisted only when the list is non-empty, and the flag
                        // is true exactly in that case; the repository's cached violation flag is
                        // not updated here.
                        if (voilation.isNullOrEmpty().not()) {
                            dao.refreshViolation(voilation!!, userRepository.getTimeZone())
                        }


                        it.copy(
                            violation = voilation.isNullOrEmpty().not()
                        )
                    }
                    401 -> {
                        it.copy(
                            shouldFetch = false,
                            shouldLogOut = false,
                        )
                    }
                    else -> {
                        // Falls back to the cached violation flag from the last successful
                        // log-list refresh.
                        it.copy(
                            shouldFetch = false,
                            violation = userRepository.violation
                        )
                    }
                }
            }
        }
    }
}
