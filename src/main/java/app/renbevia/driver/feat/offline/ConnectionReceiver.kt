package app.renbevia.driver.feat.offline

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.renbevia.driver.ext.isInternetAvailable

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION; on each broadcast it reports whether the
 * active network is connected.
 */
class ConnectionReceiver(private val onChange: (Boolean) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        onChange(isInternetAvailable(context))
    }
}
