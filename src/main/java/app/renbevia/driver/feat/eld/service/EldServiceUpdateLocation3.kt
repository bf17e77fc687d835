package app.renbevia.driver.feat.eld.service

import io.reactivex.rxjava3.functions.Consumer

/**
 * Error consumer for the location update; the throwable is dropped.
 */
internal object EldServiceUpdateLocation3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        /** Do nothing */
    }
}
