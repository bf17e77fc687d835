package app.renbevia.driver.base.components

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker

/**
 * A TimePickerDialog that keeps the picked time between a minimum and a maximum of the same day.
 * A time moved outside the range is put back to the nearest bound, so the listener only ever gets
 * a time within it.
 */
class RangeTimePickerDialog(
    context: Context,
    listener: OnTimeSetListener,
    hourOfDay: Int,
    minute: Int,
    is24HourView: Boolean
) : TimePickerDialog(context, listener, hourOfDay, minute, is24HourView) {
    private var minHour = 0
    private var minMinute = 0
    private var maxHour = 24
    private var maxMinute = 0

    fun setMin(hour: Int, minute: Int) {
        minHour = hour
        minMinute = minute
    }

    fun setMax(hour: Int, minute: Int) {
        maxHour = hour
        maxMinute = minute
    }

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        super.onTimeChanged(view, hourOfDay, minute)
        val picked = hourOfDay * 60 + minute
        if (picked < minHour * 60 + minMinute) {
            updateTime(minHour, minMinute)
        } else if (picked > maxHour * 60 + maxMinute) {
            updateTime(maxHour, maxMinute)
        }
    }
}
