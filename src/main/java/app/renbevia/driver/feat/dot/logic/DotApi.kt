/*
 * Declares two Retrofit POST endpoints, one taking a DotModel body and one a DotEmailModel body.
 * Both send the auth token and device id as headers, and return the Response wrapper so callers
 * can read the HTTP status themselves.
 */
package app.renbevia.driver.feat.dot.logic

import app.renbevia.driver.base.BaseResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface DotApi {
    @POST("output-csv/generate")
    fun transfer(
        @Header("Authorization") token: String?,
        @Header("uniquedeviceid") uniquedeviceid: String?, @Body inspectionRequest: DotModel
    ): Single<Response<BaseResponse<Any>>>

    @POST("send-pdf-report")
    fun transferEmail(
        @Header("Authorization") token: String?,
        @Header("uniquedeviceid") uniquedeviceid: String?, @Body emailInspectionRequest: DotEmailModel
    ): Single<Response<BaseResponse<Any>>>
}
