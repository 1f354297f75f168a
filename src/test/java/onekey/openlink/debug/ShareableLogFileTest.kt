package onekey.openlink.debug

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import com.ralvalia.onekey.core.CoreApplication
import onekey.places.transfer.cart.forgetFileProviderRoots
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A debug screen's JSON log, written and then shared through the app's JsonFileProvider (the manifest's entry). */
@RunWith(RobolectricTestRunner::class)
class ShareableLogFileTest {

    @Before
    fun start() = forgetFileProviderRoots()

    @Test
    fun aWrittenLogIsSharedAsAStreamOfItsLastWrite() {
        val app = CoreApplication.instance
        val log = JsonFileProvider.JsonLogFactory.createLogFile(app, "tool.json")
        log.writeNew { append("{\"old\":1}") }
        log.writeNew { append("{\"serial\":\"A1\"}") }

        val send = log.createShareIntent().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!

        assertEquals("com.ralvalia.mymilwaukee.onekey.openlink.debug", stream.authority)
        // The provider finds the file behind the stream: its name, and the size of the last write alone.
        app.contentResolver.query(stream, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("tool.json", it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals("{\"serial\":\"A1\"}".length.toLong(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }
}
