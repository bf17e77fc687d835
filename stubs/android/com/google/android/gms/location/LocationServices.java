/*
 * Stand-in for Google Play services' LocationServices, of which the app calls only
 * getFusedLocationProviderClient(context). The fused location provider needs the Play services app,
 * which does not run here (Robolectric), so the client handed out reads the device's own GPS
 * through Android's LocationManager (GPS_PROVIDER); LocationService hands it to
 * DefaultLocationClient. Only the calls the app makes are served: requestLocationUpdates(request,
 * callback, looper) and removeLocationUpdates(callback); the others throw
 * UnsupportedOperationException. tools/android-res.sh leaves play-services-location's own
 * LocationServices out of the class path, so this one is used.
 * Under Robolectric a run gives the device fixes with
 * shadowOf(locationManager).simulateLocation(location) (provider "gps").
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new DeviceGpsClient(context);
    }

    private static final class DeviceGpsClient implements FusedLocationProviderClient {

        private final LocationManager manager;
        /** The LocationManager listener registered for each callback of the app. */
        private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

        DeviceGpsClient(Context context) {
            manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        /**
         * Each GPS fix is handed to callback as a one-fix LocationResult on looper. Without the
         * location permission LocationManager throws SecurityException, as the fused provider does.
         */
        @SuppressLint("MissingPermission")
        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            LocationListener listener = fix -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
            LocationListener previous;
            synchronized (listeners) {
                previous = listeners.put(callback, listener);
            }
            if (previous != null) manager.removeUpdates(previous);
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(),
                    request.getMinUpdateDistanceMeters(), listener, looper);
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            LocationListener listener;
            synchronized (listeners) {
                listener = listeners.remove(callback);
            }
            if (listener != null) manager.removeUpdates(listener);
            return Tasks.forResult(null);
        }

        private static UnsupportedOperationException unused() {
            return new UnsupportedOperationException("not used by the app");
        }

        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            throw unused();
        }

        @Override
        public Task<Void> flushLocations() {
            throw unused();
        }

        @Override
        public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
            throw unused();
        }

        @Override
        public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
            throw unused();
        }

        @Override
        public Task<Location> getLastLocation() {
            throw unused();
        }

        @Override
        public Task<Location> getLastLocation(LastLocationRequest request) {
            throw unused();
        }

        @Override
        public Task<LocationAvailability> getLocationAvailability() {
            throw unused();
        }

        @Override
        public Task<Void> removeLocationUpdates(PendingIntent intent) {
            throw unused();
        }

        @Override
        public Task<Void> removeLocationUpdates(com.google.android.gms.location.LocationListener listener) {
            throw unused();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) {
            throw unused();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, com.google.android.gms.location.LocationListener listener, Looper looper) {
            throw unused();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
            throw unused();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, com.google.android.gms.location.LocationListener listener) {
            throw unused();
        }

        @Override
        public Task<Void> setMockLocation(Location location) {
            throw unused();
        }

        @Override
        public Task<Void> setMockMode(boolean isMockMode) {
            throw unused();
        }
    }
}
