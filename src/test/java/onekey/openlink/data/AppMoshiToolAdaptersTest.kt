package onekey.openlink.data

import app.core.BinaryData
import app.core.Crc16
import com.ralvalia.onekey.core.CoreApplication
import onekey.data.moshi.Hex
import onekey.openlink.data.address.ObjectAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xl.MemoryAddress
import zl.NextGenDataLoggerEvent

/** The app's Moshi (AppComponent.moshi) holds every MoshiAdapter of the build, the tools' addresses and checksums too. */
@RunWith(RobolectricTestRunner::class)
class AppMoshiToolAdaptersTest {
    private val moshi = CoreApplication.instance.appComponent.moshi

    @Test
    fun theAppsMoshiReadsTheToolsAddressesChecksumsAndLoggedEvents() {
        assertEquals(0x1050, moshi.adapter<ObjectAddress>(ObjectAddress::class.java, Hex::class.java).fromJson("\"00001050\"")!!.value)
        assertEquals(7, moshi.adapter(MemoryAddress::class.java).fromJson("7")!!.value)
        // A checksum keeps its low 16 bits and is written back as four hex digits.
        val crc = moshi.adapter<Crc16>(Crc16::class.java, Hex::class.java)
        assertEquals("\"2345\"", crc.toJson(crc.fromJson("\"12345\"")))
        val event = moshi.adapter(NextGenDataLoggerEvent::class.java).fromJson("{\"3\":\"0A0B\"}")!!
        assertEquals(3, event.items.keys[0])
        assertEquals(listOf<Byte>(10, 11), (event.items.values[0] as BinaryData).bytes)
    }
}
