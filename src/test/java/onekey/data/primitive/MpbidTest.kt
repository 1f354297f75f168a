/*
 * Checks Mpbid, a ten-hex-digit id whose first four digits give a ProductId and whose last six
 * give a serial number id. The tests cover parsing and upper-case formatting, building an id from
 * its two parts, and rejecting other lengths and serial ids too large for six digits. They also
 * check that equality, hashing and ordering ignore case.
 */
package onekey.data.primitive

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class MpbidTest {
    @Test
    fun tenHexDigitsSplitIntoProductIdAndSerialId() {
        val mpbid = Mpbid("00a1000010")
        assertEquals(ProductId(0xA1), mpbid.productId)
        assertEquals(16, mpbid.serialNumberId)
        assertEquals("00A1000010", mpbid.asString())
        assertEquals(mpbid, Mpbid(ProductId(0xA1), 16))
        // Only the last six digits, 123456 read as hex, make the serial id, whatever the product
        // digits are.
        assertEquals(Mpbid("FFFF123456").serialNumberId, 0x123456)
    }

    @Test
    fun anyOtherLengthFails() {
        val short = assertThrows(IllegalArgumentException::class.java) { Mpbid("00A100001") }
        assertEquals("hexValue must be of length 10 but is of length 9: 00A100001", short.message)
        // A serial id above six hex digits isn't cut.
        assertThrows(IllegalArgumentException::class.java) { Mpbid(ProductId(1), 0x1000000) }
    }

    @Test
    fun aNegativeSerialIdKeepsItsLastSixHexDigits() {
        // The 32-bit -1 is FFFFFFFF in hex, and only its last six digits, FFFFFF, are kept; -2
        // likewise gives FFFFFE.
        assertEquals("0001FFFFFF", Mpbid(ProductId(1), -1).hexValue)
        assertEquals("0001FFFFFE", Mpbid(ProductId(1), -2).hexValue)
    }

    @Test
    fun caseDoesNotCount() {
        val lower = Mpbid("00ab00cdef")
        val upper = Mpbid("00AB00CDEF")
        assertEquals(upper, lower)
        assertEquals(upper.hashCode(), lower.hashCode())
        assertEquals(0, lower.compareTo(upper))
        assertNotEquals(upper, Mpbid("00AB00CDEE"))
        // Ordering follows the hex value regardless of case: 00AB00CDEE sorts before the
        // lower-case 00ab00cdef.
        assertTrue(Mpbid("00AB00CDEE") < lower)
    }
}
