/*
 * Discards every Throwable it receives, leaving the subscription's failure with no effect.
 */
package app.renbevia.driver.feat.eld.service

import io.reactivex.rxjava3.functions.Consumer

internal object EldServicePt30Listener1OnRequest3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {}
}
