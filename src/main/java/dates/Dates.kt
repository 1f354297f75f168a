package dates

import clock.DateProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** This date in a calendar of the device's time zone. */
fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }

/** Whether this date falls on the clock's current day. */
fun Date.isToday(dates: DateProvider): Boolean {
    val day = toCalendar()
    val today = dates.now().toCalendar()
    return day[Calendar.YEAR] == today[Calendar.YEAR] && day[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]
}

/** The month's full name in the device's language, such as "March". */
fun Date.longMonthName(): String = SimpleDateFormat("MMMM", Locale.getDefault()).format(this)

fun Date.dayOfMonth(): Int = toCalendar()[Calendar.DAY_OF_MONTH]

/** [dayOfMonth] as a property, as the service date's checks read it. */
val Date.dayOfMonth: Int get() = dayOfMonth()

/** Whether this date falls on a day before the clock's current day (today is not past). */
fun Date.isInPast(dates: time.DateProvider): Boolean = dates.now().daysUntil(this) < 0

fun Date.yearNumber(): Int = toCalendar()[Calendar.YEAR]

/** The clock's current time moved by [offsetMillis] (earlier when negative). */
fun time.DateProvider.offsetDate(offsetMillis: Long): Date = Date(now().time + offsetMillis)

/** [offsetDate] under the name that the place inventory list calls. */
fun time.DateProvider.dateFromNow(offsetMillis: Long): Date = offsetDate(offsetMillis)

/** Whole calendar days from this date's day to [other]'s: 3 from the 10th to the 13th, -1 to the 9th. */
fun Date.daysUntil(other: Date): Int {
    fun day(date: Date) = date.toCalendar().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    return Math.round((day(other) - day(this)) / 86_400_000.0).toInt()
}
