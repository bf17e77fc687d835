/*
 * Ignores each Unit value, so subscribing with it only runs the upstream work.
 */
package app.renbevia.driver.feat.eld.service

import io.reactivex.rxjava3.functions.Consumer

internal object EldServicePt30Listener1OnRequest5 : Consumer<Unit> {
    override fun accept(it: Unit) { /** Do nothing*/ }
}
