package app.renbevia.driver.feat.eld.service

import app.renbevia.driver.app.AppNotificationCenter
import io.reactivex.rxjava3.functions.Consumer

internal class EldServiceOnDisconnectReportFailed(
    private val needStop: Boolean,
    private val service: EldService,
) : Consumer<Throwable> {
    /**
     * Failure counterpart of EldServiceOnDisconnectReported: the error is ignored and only needStop
     * decides the outcome.
     */
    override fun accept(it: Throwable) {
        if (needStop) {
            AppNotificationCenter.needEldWorking = false
            service.stopSelf()
            service.unRegisterReceiver()
        } else {
            // Unlike the success path, no location update is made before the flag is set.
            AppNotificationCenter.needEldWorking = true
        }
    }
}
