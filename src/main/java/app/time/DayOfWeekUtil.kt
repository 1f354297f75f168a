package app.time

import java.time.DayOfWeek

/** The weekdays of `java.util.Calendar` (Sunday 1 to Saturday 7) as `java.time`'s. */
object DayOfWeekUtil {
    fun fromCalendarDay(calendarDay: Int): DayOfWeek = DayOfWeek.SUNDAY.plus((calendarDay - 1).toLong())

    /** Waits [millis] milliseconds ([time.delayFor]), under the name that the Bluetooth link's RSSI poll calls. */
    suspend fun delay(millis: Long) = time.delayFor(millis)
}
