/*
 * Turns the fused provider's callback API into an Observable. Each subscription builds a
 * high-accuracy request at the given interval and registers its own callback on the main looper.
 * That callback forwards the newest fix of every batch, and it is unregistered once the
 * subscription ends.
 */
package app.renbevia.driver.feat.location.service

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority

import io.reactivex.rxjava3.core.Observable

/**
 * Location updates from the fused provider. Without the location permission the request throws,
 * and the stream ends with that error.
 */
class DefaultLocationClient(
    private val context: Context,
    private val client: FusedLocationProviderClient
) : LocationClient {

    @SuppressLint("MissingPermission")
    override fun getLocationUpdates(interval: Long): Observable<Location> {
        return Observable.create { emitter ->
            val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval)
                .setMinUpdateIntervalMillis(interval)
                .build()
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // Only the last fix of a batch is emitted; an empty batch emits nothing.
                    result.locations.lastOrNull()?.let { emitter.onNext(it) }
                }
            }
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            emitter.setCancellable { client.removeLocationUpdates(callback) }
        }
    }
}
