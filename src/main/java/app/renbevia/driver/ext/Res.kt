/*
 * Reads a typed Parcelable from a Bundle: API 33 and later use the class-checked getter, older
 * releases cast the untyped result.
 */
package app.renbevia.driver.ext

import android.os.Build
import android.os.Bundle

fun <T> Bundle.getParcelableCompat(key: String?, clazz: Class<T>): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
        getParcelable(key, clazz)

    else -> {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        getParcelable(key) as? T
    }
}
