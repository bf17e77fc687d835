/*
 * Declares Retrofit endpoints for vehicle data as RxJava Single calls; each sends an Authorization
 * token and a uniquedeviceid header, and wraps the payload in BaseResponse inside Response so
 * callers can read the HTTP status.
 */
package app.renbevia.driver.feat.vehicle.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.user.logic.SettingData

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface VehicleApi {

    /**
     * Returns SettingData from the user feature, though declared on this vehicle API.
     */
    @GET("v3/mobileSetting")
    fun settings(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String
    ): Single<Response<BaseResponse<SettingData>>>

    @GET("mobileVehicleList")
    fun getAll(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String
    ): Single<Response<BaseResponse<List<VehicleModel>>>>

    /**
     * Same headers and result type as getAll, but a different path.
     */
    @GET("getVehicleList")
    fun getAllVehicle(
            @Header("Authorization") token: String,
            @Header("uniquedeviceid") uniquedeviceid: String
    ): Single<Response<BaseResponse<List<VehicleModel>>>>

    /**
     * VehicleNetwork is serialized as the request body; the reply payload is untyped.
     */
    @POST("mobileChangeVehicle")
    fun change(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body model: VehicleNetwork
    ): Single<Response<BaseResponse<Any>>>
}
