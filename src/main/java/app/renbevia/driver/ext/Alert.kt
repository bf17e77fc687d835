/*
 * Shows a short toast message, and does nothing when the context is null.
 */
package app.renbevia.driver.ext

import android.content.Context
import android.widget.Toast

fun showToastMsg(context : Context?, msg : String?) {
    context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
}
