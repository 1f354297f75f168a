/*
 * Holds a reading in nanoseconds since MonotonicTimeSource started and derives elapsed time,
 * differences and shifted marks from it. A reading of Long.MAX_VALUE or Long.MIN_VALUE takes a
 * separate path in both elapsedNow and minus instead of the plain difference. Subtraction, and so
 * comparison, accepts only another ValueTimeMark and throws for any other mark.
 */
package app.time

import androidx.activity.z_2

/**
 * A time mark holding a [MonotonicTimeSource] reading in nanoseconds.
 */
@JvmInline
value class ValueTimeMark(val reading: Long) : ComparableTimeMark {
    override fun elapsedNow(): Duration {
        val now = MonotonicTimeSource.elapsedNanos()
        // true for the Long.MAX_VALUE and Long.MIN_VALUE readings
        return if (((reading - 1L) or 1L) == Long.MAX_VALUE) -z_2.F(reading)
        else z_2.K(now, reading, DurationUnit.NANOSECONDS)
    }

    /**
     * The result is true when the elapsed time is zero or positive; a mark moved into the future
     * with plus gives false until that moment is reached.
     */
    override fun hasPassedNow(): Boolean = !elapsedNow().isNegative()

    /**
     * A negative difference means this mark is earlier, so compareTo returns a negative value;
     * comparing with a different kind of mark throws through minus.
     */
    override fun compareTo(other: ComparableTimeMark): Int = (this - other).compareTo(Duration.ZERO)

    operator fun minus(other: ComparableTimeMark): Duration {
        if (other !is ValueTimeMark) {
            throw IllegalArgumentException("Subtracting or comparing time marks from different time sources is not possible: $this and $other")
        }
        val otherReading = other.reading
        // Extreme readings on the other mark are handled first: two equal extremes give
        // Duration.ZERO, so both readings at Long.MAX_VALUE compare as equal.
        return if (((otherReading - 1L) or 1L) == Long.MAX_VALUE) {
            if (reading == otherReading) Duration.ZERO else -z_2.F(otherReading)
        } else if (((reading - 1L) or 1L) == Long.MAX_VALUE) {
            z_2.F(reading)
        } else {
            z_2.K(reading, otherReading, DurationUnit.NANOSECONDS)
        }
    }

    operator fun plus(duration: Duration): ValueTimeMark =
        ValueTimeMark(z_2.J(reading, duration, DurationUnit.NANOSECONDS))
}
