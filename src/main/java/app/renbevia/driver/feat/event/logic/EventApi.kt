/*
 * Declares Retrofit endpoints for adding and editing driver events; both send Authorization and
 * uniquedeviceid headers and return an RxJava Single.
 */
package app.renbevia.driver.feat.event.logic

import app.renbevia.driver.base.BaseResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST

interface EventApi {
  /**
   * Sends a batch of events in one request and gets back a list of per-event results.
   */
  @POST("v3/add-events")
  fun addEvent(
    @Header("Authorization") token: String,
    @Header("uniquedeviceid") uniquedeviceid: String,
    @Body data: List<AddEventNetwork>
  ): Single<Response<BaseResponse<List<AddEventResponse>>>>

  /**
   * Because the result is wrapped in Response, non-2xx replies reach the caller as a Response to
   * inspect rather than as a Single error.
   */
  @PATCH("v3/edit-event")
  fun updateEvent(
    @Header("Authorization") token: String,
    @Header("uniquedeviceid") uniquedeviceid: String,
    @Body editEventRequest: EditEventRequest
  ): Single<Response<EditEventResponse>>
}
