/*
 * Navigation and back-stack pops run inside try blocks, so a failing call is ignored rather than
 * crashing. Only the NavDirections variant logs the exception; the other two discard it.
 */
package app.renbevia.driver.ext

import androidx.navigation.NavController
import androidx.navigation.NavDirections

import timber.log.Timber

fun NavController.safeNavigate(direction: NavDirections) {
    try {
        navigate(direction)
    } catch (e: Exception) {
        Timber.i(e)
    }
}

fun NavController.safeNavigate(direction: Int) {
    try {
        navigate(direction)
    } catch (e: Exception) {
    }
}

fun NavController.safePopBackStack(id: Int? = null, inclusive: Boolean = false) {
    try {
        if (null != id) popBackStack(id, inclusive)
        else popBackStack()
    } catch (e: Exception) {
    }
}
