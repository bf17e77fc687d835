/*
 * Declares the Retrofit calls for suggested events: one fetches the list, and one posts claim
 * entries. Both send the Authorization and uniquedeviceid headers and return a Single of the raw
 * Response wrapping a BaseResponse.
 */
package app.renbevia.driver.feat.suggested.logic

import app.renbevia.driver.base.BaseResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface SuggestedApi {

    @GET("getSuggestedEvents")
    fun getAllSuggestedEvents(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
    ): Single<Response<BaseResponse<List<SuggestedNetwork>>>>


    @POST("suggested-changeStatus")
    fun claim(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body data: List<SuggestedClaimModel>
    ) : Single<Response<BaseResponse<Any>>>

}
