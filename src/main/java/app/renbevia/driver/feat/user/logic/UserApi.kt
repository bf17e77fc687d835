/*
 * Declares the Retrofit endpoints for login, continued login, logout, forced logout and settings.
 * Each returns an RxJava Single that emits the raw Response, so callers check the HTTP status and
 * unwrap BaseResponse themselves. Logout and settings send an Authorization token and a device id
 * as headers.
 */
package app.renbevia.driver.feat.user.logic

import app.renbevia.driver.base.BaseResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface UserApi {
    @POST("v3/driver-login")
    fun login(@Body body: AuthModel): Single<Response<BaseResponse<UserModel>>>

    @POST("v3/continue-login")
    fun loginContinue(@Body model: AuthModel): Single<Response<BaseResponse<UserModel>>>


    @GET("v3/mobileLogout")
    fun logout(
        @Header(value = "Authorization") token: String,
        @Header(value = "uniquedeviceid") uniquedeviceid: String
    ): Single<Response<BaseResponse<Any>>>

    /**
     * Sends an AuthModel body along with the session headers, whereas plain logout is a GET with
     * no body.
     */
    @POST("v3/mobileForceLogout")
    fun logoutForce(
        @Header(value = "Authorization") token: String,
        @Header(value = "uniquedeviceid") uniquedeviceid: String,
        @Body body: AuthModel
    ): Single<Response<BaseResponse<Any>>>

    /**
     * This path lacks the v3/ segment that every other endpoint here uses.
     */
    @GET("mobileSetting")
    fun settings(
        @Header(value = "Authorization") token: String,
        @Header(value = "uniquedeviceid") uniquedeviceid: String
    ): Single<Response<BaseResponse<SettingData>>>
}
