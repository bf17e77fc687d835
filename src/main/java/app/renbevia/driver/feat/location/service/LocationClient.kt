package app.renbevia.driver.feat.location.service

import android.location.Location

import io.reactivex.rxjava3.core.Observable

/**
 * A stream of device location fixes.
 */
interface LocationClient {
    /**
     * Emits each fix as it arrives, asking for one every interval milliseconds. Updates stop when
     * the subscription is disposed.
     */
    fun getLocationUpdates(interval: Long): Observable<Location>
}
