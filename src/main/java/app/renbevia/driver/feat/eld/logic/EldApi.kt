/*
 * Retrofit POST endpoints that each send an EldModel with Authorization and uniquedeviceid
 * headers. They return RxJava Singles wrapping the whole Response so callers can check the HTTP
 * code.
 */
package app.renbevia.driver.feat.eld.logic

import app.renbevia.driver.base.BaseResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface EldApi {

    @POST("newELDDeviceUpdate")
    fun updateEld(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body model: EldModel
    ): Single<Response<BaseResponse<EldModel>>>

    /**
     * Unlike updateEld, the reply carries only the BaseResponse wrapper with no EldModel payload.
     */
    @POST("saveEldConnectionStatus")
    fun eldStatus(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body model: EldModel
    ): Single<Response<BaseResponse<Unit>>>
}
