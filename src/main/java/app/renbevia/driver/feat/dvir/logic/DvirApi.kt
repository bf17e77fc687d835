/*
 * Declares the Retrofit endpoints for listing, saving and deleting DVIR records. Each call sends
 * the user's token and device id as headers and returns an RxJava Single of the raw Response, so a
 * non-success HTTP status arrives as a Response rather than as an error.
 */
package app.renbevia.driver.feat.dvir.logic

import app.renbevia.driver.base.BaseResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface DvirApi {

    @GET("getDVIRdetailsInfo")
    fun getAll(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniqueDeviceId: String,
    ): Single<Response<BaseResponse<DvirResponse>>>

    @POST("saveDVIRdetailsInfo")
    fun save(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniqueDeviceId: String,
        @Body model: DvirRequestModel,
    ): Single<Response<BaseResponse<Any>>>

    /**
     * The body is a whole DvirModel, serialized as it is given, not converted with toNetwork.
     */
    @POST("deleteDvir")
    fun delete(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniqueDeviceId: String,
        @Body model: DvirModel,
    ): Single<Response<BaseResponse<Any>>>

}
