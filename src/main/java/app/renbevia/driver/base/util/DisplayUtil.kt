package app.renbevia.driver.base.util

import android.content.Context
import android.util.TypedValue

object DisplayUtil {

    /**
     * Converts dp to pixels with the context's display density.
     */
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
