package dateutil

import java.util.Calendar
import java.util.Date

object ResponseMapper {
    fun toCalendar(date: Date): Calendar = Calendar.getInstance().also { it.time = date }
}
