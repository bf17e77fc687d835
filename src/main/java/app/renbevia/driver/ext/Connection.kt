/*
 * Two checks for whether the device is online. One reads the platform's active network state. The
 * other makes a live HTTP request to the app's base URL and counts only an empty 204 reply as
 * success. Both return false on the usual failures instead of throwing.
 */
package app.renbevia.driver.ext

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log

import app.renbevia.driver.app.AppNetwork

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

fun isInternetAvailable(ctx : Context?) : Boolean {
    val connectivityManager : ConnectivityManager? = ctx?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val networkInfo : NetworkInfo? = connectivityManager?.activeNetworkInfo
    // A null context, a missing service or no active network all give false.
    return networkInfo != null && networkInfo.isConnected
}

fun isNetworkAvailable(context : Context?): Boolean {
    return try {
        val connection = URL(AppNetwork.baseUrl + "generate_204").openConnection() as HttpURLConnection
        try {
            connection.setRequestProperty("User-Agent", "Android")
            connection.setRequestProperty("Connection", "close")
            // The connect and read phases are each bounded, at 1.5 seconds.
            connection.connectTimeout = 1500
            connection.readTimeout = 1500
            connection.connect()

            // Only a 204 status with zero content length counts as online. Any other status, or a
            // reply with a body, returns false.
            return (connection.responseCode == 204 && connection.contentLength == 0)
        } finally {
            // Runs even on the early return above, so the connection is always released.
            connection.disconnect()
        }

    } catch (e: IOException) {
        // Connect and read timeouts are IOException subclasses, so they are caught here too and
        // give false.
        Log.e("TAG", "Error checking internet connection", e)
        false
    }
}
