/*
 * Declares the Retrofit call that posts one feedback record to the server, authenticated by
 * headers.
 */
package app.renbevia.driver.feat.feedback.logic

import app.renbevia.driver.base.BaseResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FeedbackApi {

    /**
     * Wrapping the result in Response lets callers see the HTTP status beside the parsed body.
     */
    @POST("saveUserFeedBackInfo")
    fun sendFeedback(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body model: FeedbackModel
    ): Single<Response<BaseResponse<Unit>>>

}
