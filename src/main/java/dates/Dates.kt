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

fun Date.yearNumber(): Int = toCalendar()[Calendar.YEAR]

/** The clock's current time moved by [offsetMillis] (earlier when negative). */
fun time.DateProvider.offsetDate(offsetMillis: Long): Date = Date(now().time + offsetMillis)
