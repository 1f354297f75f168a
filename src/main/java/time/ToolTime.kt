package time

import java.util.Date
import kotlinx.coroutines.delay

/** Waits [millis] milliseconds. */
suspend fun delayFor(millis: Long) = delay(millis)

/** The time as a tool's clock keeps it: whole seconds since the epoch. */
fun Date.toDayOfWeekValue(): Int = (time / 1000).toInt()
