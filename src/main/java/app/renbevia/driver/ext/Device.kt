/*
 * Builds a readable device name from the build properties, and reduces the screen orientation to
 * either landscape or portrait.
 */
package app.renbevia.driver.ext

import android.content.Context
import android.content.res.Configuration
import android.os.Build

import java.util.Locale

fun deviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // This avoids naming the manufacturer twice. Manufacturer "xy" with model "XY 5" gives "XY 5",
    // while "xy" with model "Q7" gives "Xy Q7".
    return if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
        capitalize(model)
    } else {
        capitalize(manufacturer) + " " + model
    }
}

private fun capitalize(s : String) : String {
    if (s.isEmpty()) return ""
    val first = s[0]
    // Only the first character changes. The rest of the string keeps its case.
    return if (Character.isUpperCase(first)) {
        s
    } else {
        Character.toUpperCase(first).toString() + s.substring(1)
    }
}

fun getOrientation(context : Context): Int {
    // Any value other than landscape, including undefined, is reported as portrait.
    val orientation : Int  = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        Configuration.ORIENTATION_LANDSCAPE
    else
        Configuration.ORIENTATION_PORTRAIT
    return orientation
}
