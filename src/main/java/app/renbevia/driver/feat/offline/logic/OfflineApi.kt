/*
 * Retrofit endpoints that upload data recorded while offline, such as duty events, documents,
 * locations, certifications and unidentified events. Every call sends the Authorization token and
 * the uniquedeviceid header. Every call returns a Single of a Retrofit Response wrapping
 * BaseResponse, so an HTTP error status comes back as a Response to inspect rather than as an Rx
 * error. Transport failures still reach the Single's error path.
 */
package app.renbevia.driver.feat.offline.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.doc.logic.DocListModel
import app.renbevia.driver.feat.doc.logic.DocNetwork
import app.renbevia.driver.feat.event.logic.AddEventNetwork
import app.renbevia.driver.feat.event.logic.AddEventResponse
import app.renbevia.driver.feat.event.logic.EventNetwork
import app.renbevia.driver.feat.event.logic.EventSyncModel
import app.renbevia.driver.feat.location.logic.UpdateLocation
import app.renbevia.driver.feat.stored.logic.StoredWrapper
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface OfflineApi {

    /**
     * Sends a batch of events and gets back a list of EventSyncModel. Callers can use that list to
     * update local rows.
     */
    @POST("offline-hosEvents")
    fun saveEvent(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body data: List<EventNetwork>
    ): Single<Response<BaseResponse<List<EventSyncModel>>>>

    /**
     * Posts one duty-change event and expects that event back in the response body.
     */
    @POST("mobileChangeDuty")
    fun changeDutyApi(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body body: EventNetwork
    ): Single<Response<BaseResponse<EventNetwork>>>

    @POST("offline-addTrailerAndShippingDocs")
    fun saveDoc(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body data: DocListModel
    ): Single<Response<BaseResponse<Unit>>>

    @POST
    fun location(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body model: List<UpdateLocation>
    ): Single<Response<BaseResponse<Any>>>

    /**
     * The body is a list of OfflineModel items, each holding certification or trailer data tagged
     * by type.
     */
    @POST("v2/trailers-certify")
    fun trailerCertify(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body data: List<OfflineModel>
    ): Single<Response<BaseResponse<Any>>>

    /**
     * Posts to the same endpoint and body type as certifyLogData, but parses the data as a list of
     * AddEventResponse.
     */
    @POST("v3/add-events")
    fun addEventApi(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body data: List<AddEventNetwork>
    ): Single<Response<BaseResponse<List<AddEventResponse>>>>

    @POST("v4/add-trailers-shipping")
    fun addTrailerShipping(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body model: List<DocNetwork>
    ): Single<Response<BaseResponse<Unit>>>

    @POST("saveUnidentifiedEvents")
    fun saveUnidentifiedEvents(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body data: StoredWrapper
    ): Single<Response<BaseResponse<Any>>>

    /**
     * Posts to the same endpoint as addEventApi, but reads the data as Any, so the response's
     * shape is not used.
     */
    @POST("v3/add-events")
    fun certifyLogData(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body data: List<AddEventNetwork>
    ): Single<Response<BaseResponse<Any>>>

}
