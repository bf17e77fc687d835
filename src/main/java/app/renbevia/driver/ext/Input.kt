/*
 * Hides the soft keyboard through the window of the dialog's focused view. The activity only
 * supplies the input method service.
 */
package app.renbevia.driver.ext

import android.app.Activity
import android.app.Dialog
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager

fun hideSoftKeyboard(activity : Activity?, dialog: Dialog?) {
    val imm : InputMethodManager? = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
    // focused view of the dialog, if any
    val view : View? = dialog?.currentFocus
    // Nothing happens if the dialog is null, nothing in it has focus, or the focused view has no
    // window token.
    view?.let {
        val token: IBinder? = it.windowToken
        if (token != null && imm != null) {
            imm.hideSoftInputFromWindow(token, 0)
        }
    }
}
