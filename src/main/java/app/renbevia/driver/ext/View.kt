/*
 * Sets a View's visibility; GONE, unlike INVISIBLE, also frees the view's layout space.
 */
package app.renbevia.driver.ext

import android.view.View

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.manageVisibility(condition: Boolean) {
    this.visibility = if (condition) View.VISIBLE else View.GONE
}
