/*
 * Reads backend date strings through MoshiDateAdapter and checks which forms give an instant and
 * which give null.
 */
package onekey.data.moshi

import com.squareup.moshi.JsonReader
import java.util.Date
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How the backend's dates read (MoshiDateAdapter, which logs through Android). */
@RunWith(RobolectricTestRunner::class)
class DateJsonRulesTest {

    /**
     * Wraps the JSON text in an okio Buffer and a JsonReader, so a single JSON value, either a
     * string or null, reaches the adapter as it would from a response body.
     */
    private fun read(json: String): Date? = MoshiDateAdapter().fromJson(JsonReader.of(Buffer().writeUtf8(json)))

    @Test
    fun aDateWithoutMillisecondsReadsAsUtcAndOneInNeitherFormatReadsAsNone() {
        assertEquals(Date(1_767_600_000_000L), read("\"2026-01-05T08:00:00.000Z\""))
        assertEquals(Date(1_767_600_000_000L), read("\"2026-01-05T08:00:00Z\""))
        // Both timestamp forms above give the same epoch milliseconds, since Z marks UTC. A
        // date-only string and a JSON null give null rather than throwing.
        assertNull(read("\"2026-01-05\""))
        assertNull(read("null"))
    }
}
