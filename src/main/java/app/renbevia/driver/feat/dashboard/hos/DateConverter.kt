/*
 * Converts a Date to and from epoch milliseconds, and returns null for null input.
 */
package app.renbevia.driver.feat.dashboard.hos

import java.util.Date

class DateConverter {
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
