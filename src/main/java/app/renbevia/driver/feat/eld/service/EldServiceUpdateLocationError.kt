/*
 * Discards every Throwable it receives, so a failed location update has no effect.
 */
package app.renbevia.driver.feat.eld.service

import io.reactivex.rxjava3.functions.Consumer

internal object EldServiceUpdateLocationError : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        /** Do nothing */
    }
}
