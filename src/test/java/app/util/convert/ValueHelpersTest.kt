package app.util.convert

import com.ralvalia.onekey.core.util.AppResourceProvider
import clock.DateProvider
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ValueHelpersTest {
    private fun date(year: Int, month: Int, day: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month, day, 12, 0) }.time

    @Test
    fun aDateReadsAsTodayYesterdayOrItsMonthAndDay() {
        val resources = AppResourceProvider(RuntimeEnvironment.getApplication())
        val newYear = DateProvider { date(2024, Calendar.JANUARY, 1) }
        assertEquals("Today", formatRelativeDate(resources, date(2024, Calendar.JANUARY, 1), newYear))
        // The last day of a leap year, then of a plain one.
        assertEquals("Yesterday", formatRelativeDate(resources, date(2023, Calendar.DECEMBER, 31), newYear))
        assertEquals("Yesterday", formatRelativeDate(resources, date(2024, Calendar.DECEMBER, 31), DateProvider { date(2025, Calendar.JANUARY, 1) }))
        assertEquals("March 5", formatRelativeDate(resources, date(2024, Calendar.MARCH, 5), DateProvider { date(2024, Calendar.MARCH, 7) }))
        assertEquals("December 30, 2023", formatRelativeDate(resources, date(2023, Calendar.DECEMBER, 30), newYear))
    }

    @Test
    fun utf8WithOverlongSurrogateOrCutSequencesIsInvalid() {
        val text = "h\u00e9llo \u20ac \ud83d\ude00".toByteArray()
        assertTrue(isValidUtf8(text, 0, text.size))
        assertFalse(isValidUtf8(byteArrayOf(0xC0.toByte(), 0x80.toByte()), 0, 2))
        assertFalse(isValidUtf8(byteArrayOf(0xED.toByte(), 0xA0.toByte(), 0x80.toByte()), 0, 3))
        // The euro sign without its last byte, then a lone lead byte.
        assertFalse(isValidUtf8(text, 0, text.indexOf(0xE2.toByte()) + 2))
        assertFalse(isValidUtf8(byteArrayOf(0xC3.toByte()), 0, 1))
    }

    private class Bounded<T> where T : Comparable<T>, T : Number

    @Test
    fun aTypeParameterErasesToItsFirstClassBound() {
        assertEquals(Number::class, Bounded::class.typeParameters.single().toJvmClass())
        assertEquals(String::class, String::class.toJvmClass())
    }
}
