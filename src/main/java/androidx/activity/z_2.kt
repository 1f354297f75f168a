package androidx.activity

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Saturating arithmetic of time readings, as the time marks call it: Long.MAX_VALUE and
 * Long.MIN_VALUE stand for readings infinitely far ahead and behind.
 */
object z_2 {
    /** The infinite duration of the sign of [reading]. */
    fun F(reading: Long): Duration = if (reading < 0) -Duration.INFINITE else Duration.INFINITE

    /** [reading] less [origin], both finite, in [unit]; infinite when the difference overflows. */
    fun K(reading: Long, origin: Long, unit: DurationUnit): Duration {
        val difference = reading - origin
        // The difference overflowed when it has the sign of neither side.
        return if ((difference xor reading) and (difference xor origin).inv() < 0) F(reading) else difference.toDuration(unit)
    }

    /** [reading] moved by [duration] in [unit], held at Long.MAX_VALUE or Long.MIN_VALUE on overflow. */
    fun J(reading: Long, duration: Duration, unit: DurationUnit): Long {
        if (duration.isInfinite()) return if (duration.isNegative()) Long.MIN_VALUE else Long.MAX_VALUE
        val delta = duration.toLong(unit)
        val sum = reading + delta
        return if ((sum xor reading) and (sum xor delta) < 0) {
            if (reading < 0) Long.MIN_VALUE else Long.MAX_VALUE
        } else sum
    }
}
