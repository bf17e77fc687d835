/*
 * Declares the Retrofit endpoints for assigning, removing, listing and logging in co-drivers, and
 * for posting events at logout. Every call carries the Authorization and uniquedeviceid headers,
 * which Retrofit leaves out when they are null. Each call returns a Single of the raw Response, so
 * HTTP error codes arrive as a successful emission that callers must check, while network failures
 * arrive as errors.
 */
package app.renbevia.driver.feat.driver.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.event.logic.AddEventNetwork
import app.renbevia.driver.feat.user.logic.UserModel
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface DriverApi {
    /**
     * Versioned assign path that returns a UserModel inside the wrapped body.
     */
    @POST("v2/assign-codriver")
    fun assign(
        @Header("Authorization") token: String?,
        @Header("uniquedeviceid") uniquedeviceid: String?,
        @Body model: DriverModel
    ): Single<Response<BaseResponse<UserModel>>>

    @POST("removeCodriver")
    fun remove(
        @Header("Authorization") token: String?,
        @Header("uniquedeviceid") uniquedeviceid: String?,
        @Body coDriverRemove: DriverModel
    ): Single<Response<BaseResponse<Unit>>>

    /**
     * Unversioned path, distinct from assign above, though it takes and returns the same types.
     */
    @POST("assignCodriver")
    fun assignCoDriver(
        @Header("Authorization") token: String?,
        @Header("uniquedeviceid") uniquedeviceid: String?,
        @Body coDriverRemove: DriverModel
    ): Single<Response<BaseResponse<UserModel>>>

    @GET("assignedDriverList")
    fun assignedList(
        @Header("Authorization") token: String?,
        @Header("uniquedeviceid") uniquedeviceid: String?
    ): Single<Response<BaseResponse<List<DriverModel>>>>

    @GET("coDriverList")
    fun getAll(
        @Header("Authorization") token: String?,
        @Header("uniquedeviceid") uniquedeviceid: String?
    ): Single<Response<BaseResponse<List<DriverModel>>>>

    @POST("v2/coDriverLogin")
    fun login(
        @Header("Authorization") token: String?,
        @Header("uniquedeviceid") uniquedeviceid: String?,
        @Body coDriverLogin: DriverModel
    ): Single<Response<BaseResponse<Any>>>

    /**
     * Takes a list, so a single event must be wrapped before it is posted.
     */
    @POST("v3/add-events")
    fun logoutAddEventApi(
        @Header("Authorization") token: String?,
        @Header("uniquedeviceid") uniquedeviceid: String?,
        @Body data: List<AddEventNetwork>
    ): Single<Response<BaseResponse<Any>>>
}
