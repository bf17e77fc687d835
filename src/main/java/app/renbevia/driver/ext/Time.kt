/*
 * Converts between epoch milliseconds, date strings and duration text, building a new java.text
 * formatter on each call so no formatter state is shared between threads. Most helpers pair a
 * pattern constant below with a zone ID string, and an unrecognised ID makes TimeZone fall back to
 * GMT. Most parsing helpers catch failures and return null, 0, an empty string, the input or the
 * current time, depending on the helper. isDateInRange instead lets parse errors propagate. The
 * quoted 'Z' in the full pattern is literal text, so the zone set on the formatter decides how the
 * digits are read or written.
 */
package app.renbevia.driver.ext

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import timber.log.Timber

/**
 * Twelve-hour clock with an AM/PM marker; the month and marker text follow the locale given to
 * each formatter.
 */
const val MMM_DD_DATE_FORMAT = "MMM dd, hh:mm a"
const val HH_MM_DATE_FORMAT = "hh:mm a"
const val HH_MM_DATE_24H_FORMAT = "HH:mm"
const val MMM_DD_E_FORMAT = "MMM d, E"
const val YYYY_MM_DD_DATE_FORMAT = "yyyy-MM-dd"
/**
 * Seconds precision with no zone field; callers set the zone on the formatter, as
 * formatToUTCInSecond does with UTC.
 */
const val secondTimeFormatWithTimeZone = "yyyy-MM-dd'T'HH:mm:ss"
/**
 * The quoted Z is matched and printed as a plain letter, never as an offset.
 */
const val fullTimeFormatWithTimeZone = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
const val dayFormat = "yyyy-MM-dd"
const val weekDayFormat = "E, MMM dd"
/**
 * time is in seconds and the remainder below a minute is dropped: 3725 gives "1H 2M" or
 * "1h 2m". Without isHourRequired, values under an hour give only minutes, so 150 gives "2M".
 */
fun getResetTime(time: Int, isHourRequired: Boolean, isCapital: Boolean): String {
    // Integer division truncates toward zero, so -90 gives 0 hours and -1 minutes.
    val hours = time / 3600
    val minutes = (time % 3600) / 60
    return if (isCapital) {
        if (isHourRequired) {
            hours.toString() + "H " + minutes + "M"
        } else {
            if (hours > 0) {
                hours.toString() + "H " + minutes + "M"
            } else {
                minutes.toString() + "M"
            }
        }
    } else {
        if (isHourRequired) {
            hours.toString() + "h " + minutes + "m"
        } else {
            if (hours > 0) {
                hours.toString() + "h " + minutes + "m"
            } else {
                minutes.toString() + "m"
            }
        }
    }
}

/**
 * time is in milliseconds: 5,400,000 gives "1h 30m", and 59,999 gives "0m".
 */
fun getDuration(time: Long, isHourRequired: Boolean, isCapital: Boolean): String {
    // 3,600,000 ms per hour and 60,000 per minute; leftover seconds are truncated, not rounded.
    val hours = time / 3600000
    val minutes = ((time % 3600000) / 60000)
    return if (isCapital) {
        if (isHourRequired) {
            hours.toString() + "H " + minutes + "M"
        } else {
            if (hours > 0) {
                hours.toString() + "H " + minutes + "M"
            } else {
                minutes.toString() + "M"
            }
        }
    } else {
        if (isHourRequired) {
            hours.toString() + "h " + minutes + "m"
        } else {
            if (hours > 0) {
                hours.toString() + "h " + minutes + "m"
            } else {
                minutes.toString() + "m"
            }
        }
    }
}

/**
 * Reads a yyyy-MM-dd day as the midnight that starts it in timeZone and returns that instant in
 * epoch ms. A parse failure gives 0L.
 */
fun dayToTime(day: String, timeZone: String): Long {
    return try {
        val simpleDateFormat = SimpleDateFormat(dayFormat, Locale.US)
        simpleDateFormat.timeZone = TimeZone.getTimeZone(timeZone)
        val date = simpleDateFormat.parse(day)
        date?.time ?: 0L
    } catch (e: Exception) {
        0L
    }
}


/**
 * Setting the calendar's zone does not move its instant, so the output is the current moment
 * written in UTC whatever timeZone is. A formatting failure leaves the empty string.
 */
fun getLongTimeInUTC(timeZone: String): String {
    val currentDate = Date()
    val calendar = Calendar.getInstance()
    calendar.time = currentDate
    val localTimeZone = TimeZone.getTimeZone(timeZone)
    calendar.timeZone = localTimeZone
    val currentDateInLocalTime = calendar.time
    val dateFormatInUTC = SimpleDateFormat(fullTimeFormatWithTimeZone)
    dateFormatInUTC.timeZone = TimeZone.getTimeZone("UTC")
    var formattedDate = ""
    try {
        formattedDate = dateFormatInUTC.format(currentDateInLocalTime)
    } catch (e: Exception) {
    }
    return formattedDate
}

/**
 * Epoch milliseconds do not depend on the zone, so this equals the current system time; the
 * variants below shift it by fixed offsets.
 */
fun getLongTimeInUTC(): Long {
    return Calendar.getInstance().apply { timeZone = TimeZone.getTimeZone("UTC") }.timeInMillis
}

fun getLongTimeInUTCAfter1Sec(): Long {
    return Calendar.getInstance()
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.timeInMillis + 1000
}

val longTimeInUTC: Long
    @JvmName("longTimeInUTC") get() = getLongTimeInUTC()

/**
 * Renamed to avoid the same signature clash with getLongTimeInUTCAfter1Sec().
 */
val longTimeInUTCAfter1Sec: Long
    @JvmName("longTimeInUTCAfter1Sec") get() = getLongTimeInUTCAfter1Sec()

fun getLongTimeInUTCBefore30Second(): Long {
    return Calendar.getInstance()
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.timeInMillis - 30000
}
fun getLongTimeInUTCBefore1Second(): Long {
    return Calendar.getInstance()
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.timeInMillis - 1000
}

/**
 * Assigning the zone after the millis keeps the epoch value, so the result equals currentTime.
 */
fun getLongTimeInTimeZone(currentTime: Long, timeZone: String): Long {
    return Calendar.getInstance().apply {
        timeInMillis = currentTime
        this.timeZone = TimeZone.getTimeZone(timeZone)
    }.timeInMillis
}

/**
 * Returns the current epoch milliseconds; the zone does not change that value.
 */
fun getLongTimeInTimeZone(timeZone: String): Long {
    return Calendar.getInstance().apply {
        this.timeZone = TimeZone.getTimeZone(timeZone)
    }.timeInMillis
}

/**
 * The digits are the zone's local wall time and the trailing Z is literal, so for a zone at UTC+2
 * the text reads two hours ahead of UTC.
 */
fun getDateTimeInTimeZone(timeZone: String): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    dateFormat.timeZone = TimeZone.getTimeZone(timeZone)
    val currentDate = System.currentTimeMillis()
    return dateFormat.format(currentDate)
}

/**
 * Today's calendar date in the given zone; shortly after midnight UTC, a zone west of UTC still
 * reports the previous day.
 */
fun currentDate(timeZone: String?): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    dateFormat.timeZone = TimeZone.getTimeZone(timeZone)
    val currentDate = System.currentTimeMillis()
    return dateFormat.format(currentDate)
}
/**
 * Formats the instant exactly 86,400,000 ms before now as a date in the zone.
 */
fun lastDate(timeZone: String?): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    dateFormat.timeZone = TimeZone.getTimeZone(timeZone)
    val currentDate = System.currentTimeMillis()-(24 * 60 * 60 * 1000)
    return dateFormat.format(currentDate)
}
/**
 * Like lastDate, with the 86,400,000 ms added instead.
 */
fun nextDayDate(timeZone: String?): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    dateFormat.timeZone = TimeZone.getTimeZone(timeZone)
    val currentDate = System.currentTimeMillis()+(24 * 60 * 60 * 1000)
    return dateFormat.format(currentDate)
}

/**
 * An unrecognised ID falls back to GMT, which returns false.
 */
fun getDayLightZone(timeZone: String):Boolean{
    val obj: TimeZone = TimeZone.getTimeZone(timeZone)
    return obj.observesDaylightTime()
}




/**
 * The day is parsed and formatted in the same default zone, so the weekday matches the input.
 * Unparseable text shows today instead.
 */
fun getLogDateFormatOnLogs(dateToConvert: String): String {
    val formatDateFull = SimpleDateFormat(("yyyy-MM-dd"), Locale.US)
    var date: Date? = null
    try {
        date = formatDateFull.parse(dateToConvert)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    val formatDateMonth = SimpleDateFormat(weekDayFormat, Locale.US)
    return formatDateMonth.format(date ?: Date())
}

/**
 * The timestamp is read in the device's default zone, because the Z is literal, and its 12-hour
 * time is returned. A parse failure shows the current time.
 */
fun getAddEditEventDateFormatOnLog(dateToConvert: String): String {
    val formatDateFull = SimpleDateFormat(("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), Locale.US)
    var date: Date? = null
    try {
        date = formatDateFull.parse(dateToConvert)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    val formatDateMonth = SimpleDateFormat(HH_MM_DATE_FORMAT, Locale.getDefault())
    return formatDateMonth.format(date ?: Date())
}

/**
 * Month abbreviation, day and 12-hour time of this instant in timeZone, in the device locale.
 */
fun Long.formatTo3M2D(timeZone: String): String {
    val sdf = SimpleDateFormat(MMM_DD_DATE_FORMAT, Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone(timeZone)
    return sdf.format(Date(this))
}

fun Long.formatTo4M2D(timeZone: String): String {
    val sdf = SimpleDateFormat(YYYY_MM_DD_DATE_FORMAT, Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone(timeZone)
    return sdf.format(Date(this))
}

fun Long.formatTo2H2M(timeZone: String): String {
    val sdf = SimpleDateFormat(HH_MM_DATE_FORMAT, Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone(timeZone)
    return sdf.format(Date(this))
}

/**
 * Gives the same 24-hour text as formatTo24H2M, as an extension on Long.
 */
fun Long.formatTo3H2M(timeZone: String): String {
    val sdf = SimpleDateFormat(HH_MM_DATE_24H_FORMAT, Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone(timeZone)
    return sdf.format(Date(this))
}

fun formatTo24H2M(time: Long, timeZone: String): String {
    val sdf = SimpleDateFormat(HH_MM_DATE_24H_FORMAT, Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone(timeZone)
    return sdf.format(Date(time))
}

fun Long.formatToDayWithTime(timeZone: String): String {
    val sdf = SimpleDateFormat(MMM_DD_DATE_FORMAT, Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone(timeZone)
    return sdf.format(Date(this))
}

/**
 * DateFormat.parse(String) may stop once the pattern is satisfied, so a fraction or suffix after
 * the seconds is ignored and those milliseconds are lost. The text is read as UTC, and null marks
 * failure.
 */
fun String.formatToUTCInSecond(): Long? {
    var date: Date? = null
    try {
        val simpleFormat = SimpleDateFormat(secondTimeFormatWithTimeZone, Locale.getDefault())
        simpleFormat.timeZone = TimeZone.getTimeZone("UTC")
        date = simpleFormat.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return date?.time
}

/**
 * The default pattern reads the full timestamp as UTC; bad input gives null rather than an
 * exception.
 */
fun String.formatToUTCLong(
    format: String = fullTimeFormatWithTimeZone
): Long? {
    var date: Date? = null
    try {
        val simpleFormat = SimpleDateFormat(format, Locale.getDefault())
        simpleFormat.timeZone = TimeZone.getTimeZone("UTC")
        date = simpleFormat.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return date?.time
}
fun String.formatToUTCLongBefore30Sec(
    format: String = fullTimeFormatWithTimeZone
): Long? {
    var date: Date? = null
    try {
        val simpleFormat = SimpleDateFormat(format, Locale.getDefault())
        simpleFormat.timeZone = TimeZone.getTimeZone("UTC")
        date = simpleFormat.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The 30,000 ms are subtracted only when parsing succeeded; null passes through.
    return date?.time?.minus(30000)
}

/**
 * Writes this instant as UTC in the full pattern; the US locale keeps the month and digits
 * independent of the device language.
 */
fun Long.formatToUTCString(): String {
    val date = Date(this)
    val format = SimpleDateFormat(fullTimeFormatWithTimeZone, Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(date)
}

/**
 * Setting the zone keeps timeInMillis, so this returns the receiver unchanged.
 */
fun Long.formatToUTCLong(): Long {
    return Calendar.getInstance().run {
        timeInMillis = this@formatToUTCLong
        timeZone = TimeZone.getTimeZone("UTC")
        timeInMillis
    }
}

/**
 * Like formatToUTCString but in timeZone; the literal Z stays, so the digits are that zone's wall
 * time.
 */
fun formatToTimeZoneString(time: Long, timeZone: String): String {
    val date = Date(time)
    val format = SimpleDateFormat(fullTimeFormatWithTimeZone, Locale.US)
    format.timeZone = TimeZone.getTimeZone(timeZone)
    return format.format(date)
}


/**
 * Returns an empty string when parsing fails; only ParseException is caught here.
 */
fun changeDateAccordingToSpecificFormat(
    dateToChange: String?,
    inputPattern: String?,
    outputPattern: String?
): String {
    val inputFormat: SimpleDateFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
    val inputFormat1: SimpleDateFormat = SimpleDateFormat(outputPattern, Locale.getDefault())
    var date: Date? = null
    var str = ""
    try {
        date = inputFormat.parse(dateToChange)
        if (date != null) {
            str = inputFormat1.format(date)
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return str
}

/**
 * Input is read with the default locale and written with the US locale; any exception gives an
 * empty string.
 */
fun String.changeFormat(input: String, output: String): String {
    return try {
        val inputFormat: SimpleDateFormat = SimpleDateFormat(input, Locale.getDefault())
        val date: Date = inputFormat.parse(this)
        val outputFormat: SimpleDateFormat = SimpleDateFormat(output, Locale.US)
        outputFormat.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * Text before the first 'T', or the whole string when none appears.
 */
fun String.toLogDate(): String {
    return try {
        this.substringBefore('T')
    } catch (e: Exception) {
        this
    }
}

/**
 * The input is read in the default zone, because the Z is literal, and its date is then taken in
 * timeZone. On failure the original text is returned.
 */
fun String.formatToDateNoTimeZone(timeZone: String): String {
    return try {
        val inputFormat: SimpleDateFormat =
            SimpleDateFormat(fullTimeFormatWithTimeZone, Locale.getDefault())
        val date: Date? = inputFormat.parse(this)
        val outputFormat: SimpleDateFormat = SimpleDateFormat(YYYY_MM_DD_DATE_FORMAT, Locale.US)
        outputFormat.timeZone = TimeZone.getTimeZone(timeZone)
        outputFormat.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.e("www: formatToDateNoTimeZone: " + e.message)
        this
    }
}
/**
 * Treats the wall time as belonging to timeZone and rewrites it in UTC, so 09:00 in a zone at
 * UTC+2 becomes 07:00.
 */
fun String.formatToDateWithTimeZone(timeZone: String): String {
    return try {
        val inputFormat =
            SimpleDateFormat(fullTimeFormatWithTimeZone, Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone(timeZone)
        val date: Date? = inputFormat.parse(this)
        val outputFormat: SimpleDateFormat = SimpleDateFormat(fullTimeFormatWithTimeZone, Locale.getDefault())
        outputFormat.timeZone = TimeZone.getTimeZone("UTC")
        date?.let { outputFormat.format(it) }.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.e("www: formatToDateNoTimeZone: " + e.message)
        this
    }
}

// The start of the range is moved one minute earlier before comparing.
fun isDateInRange(target: String, start: String, end: String, pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): Boolean {
    // Both bounds are exclusive. With start 10:00:00.000 and end 11:00:00.000, a target of
    // 10:00:00.000 counts because start becomes 09:59, but 11:00:00.000 does not. Unparseable text
    // throws.
    val format = SimpleDateFormat(pattern, Locale.getDefault())

    val targetDate = format.parse(target)
    // The pattern must suit both SimpleDateFormat and DateTimeFormatter, and it must include a
    // time of day.
    val startDate = format.parse(subtractOneMinute(start, pattern))
    val endDate = format.parse(end)

    return targetDate != null && targetDate.after(startDate) && targetDate.before(endDate)
}

/**
 * The minute is taken from the wall time with no zone involved. DateTimeFormatter throws when the
 * text or pattern lacks full date and time fields.
 */
fun subtractOneMinute(dateTime: String, pattern:  String = fullTimeFormatWithTimeZone): String {
    val formatter = DateTimeFormatter.ofPattern(pattern)
    val localDateTime = LocalDateTime.parse(dateTime, formatter).minusMinutes(1)
    return localDateTime.format(formatter)
}
