package app.renbevia.driver.feat.date.logic

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels the hour axis of the day graph (x from 0 to 24, one label per hour) on a 12-hour grid:
 * "M" for midnight at both ends, "N" for noon, and 1 to 11 for the hours between.
 */
class GraphFormatter : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val hour = value.toInt()
        return when (hour % 24) {
            0 -> "M"
            12 -> "N"
            else -> (hour % 12).toString()
        }
    }
}
