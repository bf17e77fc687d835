/*
 * Adapts the SDK's ILogger to Timber: each level maps one to one onto the Timber call of that
 * level.
 */
package app.renbevia.driver.base

import com.pt.ILogger
import timber.log.Timber

/**
 * Routes the tracker SDK's log lines to Timber, under the SDK's tag.
 */
class DefaultLogger : ILogger {
    override fun v(tag: String, msg: String) {
        Timber.tag(tag).v(msg)
    }

    override fun d(tag: String, msg: String) {
        Timber.tag(tag).d(msg)
    }

    override fun i(tag: String, msg: String) {
        Timber.tag(tag).i(msg)
    }

    override fun w(tag: String, msg: String) {
        Timber.tag(tag).w(msg)
    }

    override fun e(tag: String, msg: String) {
        Timber.tag(tag).e(msg)
    }

    /**
     * Timber takes the throwable before the message, so the arguments are passed in the other
     * order.
     */
    override fun e(tag: String, msg: String, tr: Throwable) {
        Timber.tag(tag).e(tr, msg)
    }
}
