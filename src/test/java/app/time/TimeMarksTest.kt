package app.time

import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeMarksTest {
    @Test
    fun marksOfTheMonotonicSourceMeasureTheTimeBetweenThem() {
        val now = MonotonicTimeSource.markNow()
        assertTrue(now.hasPassedNow())
        assertFalse((now + 60.seconds).hasPassedNow())
        val earlier = ValueTimeMark(1_000)
        val later = ValueTimeMark(3_000)
        assertEquals(2_000.nanoseconds, later - earlier)
        assertEquals(later, earlier + 2_000.nanoseconds)
        assertTrue(earlier < later)
    }

    @Test
    fun readingsAtTheEndsOfTheClockAreInfinitelyFar() {
        val end = ValueTimeMark(Long.MAX_VALUE)
        val mark = ValueTimeMark(1_000)
        assertEquals(Duration.INFINITE, end - mark)
        assertEquals(-Duration.INFINITE, mark - end)
        assertEquals(Duration.ZERO, end - end)
        assertEquals(end, mark + Duration.INFINITE)
        assertEquals(end, ValueTimeMark(Long.MAX_VALUE - 1) + 5.nanoseconds)
        assertEquals(-Duration.INFINITE, end.elapsedNow())
    }

    @Test
    fun marksOfAnotherSourceDoNotCompare() {
        val other = object : ComparableTimeMark {
            override fun elapsedNow() = Duration.ZERO
            override fun hasPassedNow() = true
            override fun compareTo(other: ComparableTimeMark) = 0
        }
        assertThrows(IllegalArgumentException::class.java) { ValueTimeMark(0).compareTo(other) }
    }
}
