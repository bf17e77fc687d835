/*
 * Declares two Retrofit POST calls, claim and reject, each sending an Authorization token, a
 * uniquedeviceid header and a request body, and emitting one result through an RxJava Single.
 */
package app.renbevia.driver.feat.stored.logic

import app.renbevia.driver.base.BaseResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface StoredApi {

    /**
     * The whole Response is returned, so callers can check the HTTP status as well as the
     * BaseResponse body.
     */
    @POST("claimUnidentifiedEvent")
    fun claim(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniqueId: String,
        @Body model: StoredClaimModel
    ): Single<Response<BaseResponse<Any>>>

    @POST("rejectUnidentifiedEvent")
    fun reject(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniqueId: String,
        @Body model: StoredRejectModel
    ): Single<Response<BaseResponse<Any>>>
}
