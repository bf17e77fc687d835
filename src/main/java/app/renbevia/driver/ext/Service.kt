/*
 * Reports whether a service of the given class is running by comparing class names against every
 * entry the ActivityManager lists as running.
 */
package app.renbevia.driver.ext

import android.app.ActivityManager
import android.content.Context

fun isMyServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            return true
        }
    }
    return false
}
