/*
 * Retrofit endpoint that POSTs a DeviceNetwork body to update-deviceInfo with authorization and
 * device-id headers, emitting the raw Response once through an RxJava Single.
 */
package app.renbevia.driver.feat.device.logic

import app.renbevia.driver.base.BaseResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface DeviceApi {
    @POST("update-deviceInfo")
    fun device(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body model: DeviceNetwork,
    ): Single<Response<BaseResponse<Unit>>>

}
