/*
 * Checks the image size limit of ImageFileHelper and how UrlPatterns.normalizeUrl completes or
 * rejects addresses.
 */
package app.core

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules that the uploads and the purchase information's images rest on (app/core). */
class ImageAndUrlRulesTest {

    /**
     * Writes a file of exactly the given byte count, with the given name, into the temp directory,
     * so the test controls both the size and the extension.
     */
    private fun file(name: String, bytes: Int) =
        File.createTempFile("rules", null).parentFile!!.resolve(name).apply { writeBytes(ByteArray(bytes)); deleteOnExit() }

    @Test
    fun anImageOfFourMebibytesOrMoreIsRefusedWhateverTheCaseOfItsExtension() {
        val helper = ImageFileHelper()
        // 4,194,303 bytes, one under 4 MiB, with an uppercase extension, passes.
        assertTrue(helper.isValidImage("file:" + file("under.JPG", 4 * 1024 * 1024 - 1).path))
        // Exactly 4,194,304 bytes is refused.
        assertFalse(helper.isValidImage("file:" + file("limit.jpg", 4 * 1024 * 1024).path))
    }

    @Test
    fun anAddressWithoutHttpOrHttpsGetsHttpsAndABlankOneIsNone() {
        // A scheme-relative address gets "https:" in front.
        assertEquals("https://cdn.example/order.png", UrlPatterns.normalizeUrl("//cdn.example/order.png"))
        // An uppercase HTTP scheme is kept as it is.
        assertEquals("HTTP://cdn.example/a.png", UrlPatterns.normalizeUrl("HTTP://cdn.example/a.png"))
        assertNull(UrlPatterns.normalizeUrl(" "))
        assertNull(UrlPatterns.normalizeUrl(null))
    }
}
