package app.schedule

import java.time.DayOfWeek

/** A light schedule's days as the tool keeps them: one bit a day, Monday the lowest. */
object ScheduleDayEncoder {
    fun encode(day: DayOfWeek): Byte = (1 shl (day.value - 1)).toByte()
}
