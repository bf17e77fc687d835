/*
 * Retrofit declarations that POST a list of UpdateLocation records to a per-call URL, with
 * Authorization and uniquedeviceid headers, emitting the raw Response once through a Single.
 */
package app.renbevia.driver.feat.location.logic

import app.renbevia.driver.base.BaseResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface LocationApi {
   @POST
    fun update(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") deviceID: String,
        @Body model: List<UpdateLocation>
    ): Single<Response<BaseResponse<Any>>>


    /**
     * Its parameters match update exactly, so only the URL the caller passes separates the two.
     */
    @POST
    fun syncLocationUpdate(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") deviceID: String,
        @Body model: List<UpdateLocation>
    ): Single<Response<BaseResponse<Any>>>

}
