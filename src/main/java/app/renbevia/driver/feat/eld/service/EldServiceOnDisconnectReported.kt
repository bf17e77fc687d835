/*
 * Handles a completed disconnect report by either shutting the EldService down or keeping it
 * active, depending on needStop.
 */
package app.renbevia.driver.feat.eld.service

import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.BaseResponse
import io.reactivex.rxjava3.functions.Consumer
import retrofit2.Response

internal class EldServiceOnDisconnectReported(
    private val needStop: Boolean,
    private val service: EldService,
) : Consumer<Response<BaseResponse<Unit>>> {

    override fun accept(it: Response<BaseResponse<Unit>>) {
        // The response is not inspected, so every delivered Response takes the same branch.
        if (needStop) {
            AppNotificationCenter.needEldWorking = false
            service.unRegisterReceiver()
            service.stopSelf()
        } else {
            service.updateLocation("")
            AppNotificationCenter.needEldWorking = true
        }
    }
}
