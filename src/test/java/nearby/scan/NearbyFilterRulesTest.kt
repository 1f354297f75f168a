package nearby.scan

import app.featureflags.FeatureFlags
import devices.NearbyFilterType
import java.lang.reflect.Proxy
import java.util.Date
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.bluetooth.ScannedDevice
import stubs.bluetooth.ScannedDevice.Kind

/** Which devices the nearby list shows (the first commit's NearbyDeviceFilter, all kinds, as the list asks); it logs through Android. */
@RunWith(RobolectricTestRunner::class)
class NearbyFilterRulesTest {

    /** The local switches, all off but [on] (by their getters' names). */
    private fun flags(vararg on: String) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlags::class.java)) { _, method, _ ->
        method.name in on
    } as FeatureFlags

    private val devices = arrayListOf<device.Device>(
        ScannedDevice(Mpbid(ProductId(0x10), 1), "Drill", isNearby = false),
        ScannedDevice(Mpbid(ProductId(0x20), 2), "Far tracker", Kind.TICK, isNearby = false),
        ScannedDevice(Mpbid(ProductId(0x20), 3), "Near tracker", Kind.TICK),
        ScannedDevice(Mpbid(ProductId(0x40), 4), "Far tag", Kind.TAG, isNearby = false),
    )

    private fun shown(flags: FeatureFlags) =
        NearbyDeviceFilter({ Date() }, flags).filterDevices(devices, NearbyFilterType.ALL_DEVICES, null).map { (it as ScannedDevice).name }

    @Test
    fun trackersAndTagsOutOfRangeShowOnlyUnderTheirOwnShowAllSwitch() {
        assertEquals(listOf("Drill", "Near tracker"), shown(flags()))
        assertEquals(listOf("Drill", "Far tracker", "Near tracker"), shown(flags("getShowAllTicksInNearbyEnabled")))
        assertEquals(listOf("Drill", "Near tracker", "Far tag"), shown(flags("getShowAllTrackersNearbyEnabled")))
    }
}
