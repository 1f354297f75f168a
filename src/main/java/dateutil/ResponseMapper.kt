/*
 * Turns a date into a calendar in the device's time zone, through the dates package's extension.
 */
package dateutil

import dates.toCalendar
import java.util.Calendar
import java.util.Date

object ResponseMapper {
    /**
     * Each call gives a new calendar, set to the date's instant.
     */
    fun toCalendar(date: Date): Calendar = date.toCalendar()
}
