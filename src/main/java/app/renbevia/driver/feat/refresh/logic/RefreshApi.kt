/*
 * Declares a Retrofit service of seven GET endpoints that the refresh flow calls. Every call sends
 * the same two headers, the authorization token and a unique device id, and returns a Single of
 * Response wrapping BaseResponse. Since the raw Response is wrapped, an HTTP error status still
 * emits success; only I/O or conversion failures reach onError, so callers must check the status
 * and body themselves.
 */
package app.renbevia.driver.feat.refresh.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.dashboard.logic.DashboardData
import app.renbevia.driver.feat.date.logic.DateModel
import app.renbevia.driver.feat.stored.logic.StoredNetwork
import app.renbevia.driver.feat.suggested.logic.SuggestedNetwork
import app.renbevia.driver.feat.user.logic.SettingData
import app.renbevia.driver.feat.vehicle.logic.VehicleData
import app.renbevia.driver.feat.violation.logic.ViolationResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface RefreshApi  {

    /**
     * Versioned paths like this one are relative to the Retrofit base URL, so the base must end
     * with a slash for them to resolve as written.
     */
    @GET("v3/fetchHome")
    fun fetchHomeApi(@Header("Authorization") token : String,
                     @Header("uniquedeviceid") uniquedeviceid : String
    ): Single<Response<BaseResponse<DashboardData>>>

    @GET("getVehicleList")
    fun getAllVehicle(@Header("Authorization") token : String,
                      @Header("uniquedeviceid") uniquedeviceid : String):
            Single<Response<BaseResponse<List<VehicleData>>>>

    @GET("getSuggestedEvents")
    fun fetchSuggestedEvents(@Header("Authorization") token : String,
                             @Header("uniquedeviceid") uniquedeviceid : String):
            Single<Response<BaseResponse<List<SuggestedNetwork>>>>

    @GET("fetchUnidentifiedEvents")
    fun fetchUnidentifiedEvents(@Header("Authorization")token : String,
                                @Header("uniquedeviceid") uniquedeviceid : String):
            Single<Response<BaseResponse<List<StoredNetwork>>>>

    @GET("v4/getdriverlogs")
    fun getLogList(@Header("Authorization") token : String,
                   @Header("uniquedeviceid") uniquedeviceid : String):
            Single<Response<BaseResponse<List<DateModel>>>>

    /**
     * The path spelling must match the server route exactly; correcting it here alone would break
     * the call.
     */
    @GET("v2/voilations")
    fun getVoilation(@Header("Authorization") token : String,
                   @Header("uniquedeviceid") uniquedeviceid : String):
            Single<Response<BaseResponse<List<ViolationResponse>>>>

    @GET("v3/mobileSetting")
    fun settings(@Header("Authorization") token : String,
                 @Header("uniquedeviceid") uniquedeviceid : String):
            Single<Response<BaseResponse<SettingData>>>
}
