/*
 * A Robolectric test that connects an MX backpack blower through the app's own path: inventory
 * list, nearby activity, a tap on the reported device, then ConnectedActivity. connectTo takes
 * these steps in order, waiting at each with idleUntil. It returns the Gen1MxBackpackBlowerImpl
 * that the graph holds for the blower's mpbid. The test then calls the tool's suspend methods
 * under runBlocking and checks the returned Result, the tool's speedLimit state and the bytes that
 * the StandInTool holds.
 */
package onekey.openlink.connected

import app.device.request.devices.ToolCommandRegistry
import app.signin.idleUntil
import com.ralvalia.onekey.openlink.connected.refactor.tool.BackpackBlowerTool.BlowForceSpeedLimit
import com.ralvalia.onekey.openlink.connected.refactor.tool.bandsaw.Gen1MxBackpackBlowerImpl
import device.connection.LockCode
import kotlinx.coroutines.runBlocking
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.inventory.list.openInventoryList
import onekey.nearby.list.NearbyActivity
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.bluetooth.ScannedDevice
import stubs.bluetooth.StandInTool
import tools.NearbyListFragment

/** An MX backpack blower connected from the nearby tools: its speed limit read, and a limit written to it. */
@RunWith(RobolectricTestRunner::class)
class BackpackBlowerTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** The blower connected from the nearby tools, as the inventory list's navigator opens them, with its screen open. */
    private fun connectTo(blower: StandInTool): Gen1MxBackpackBlowerImpl {
        val list = graph.openInventoryList()
        list.binding.btnNearby.performClick()
        // The click only queues an intent. nextStartedActivity consumes it, so the wait uses peek
        // first.
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        // Robolectric doesn't start activities from intents, so the nearby activity is built from
        // the captured one.
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        // The report carries the StandInTool itself, so the connection that follows a tap reaches
        // this blower.
        graph.bluetoothScan.report(ScannedDevice(blower.mpbid, "Blower", tool = blower))
        val screen = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        // Waits for exactly one row, so the item click at position 0 lands on the blower.
        idleUntil { (screen.binding.lvNearbyTools.adapter?.count ?: 0) == 1 }
        screen.binding.lvNearbyTools.performItemClick(null, 0, 0)
        idleUntil { shadowOf(nearby).peekNextStartedActivity() != null }
        // The connected screen is built from the intent that the tap started; the tool is looked
        // up only after it is set up.
        Robolectric.buildActivity(ConnectedActivity::class.java, shadowOf(nearby).nextStartedActivity).setup()
        // getValue throws if no tool is held for the mpbid, and the cast fails if another
        // implementation was made for it.
        return graph.connectedTools.getValue(blower.mpbid) as Gen1MxBackpackBlowerImpl
    }

    @Test
    fun aBlowersSpeedLimitIsReadAndALimitWrittenReachesTheToolAndReadsBack() {
        // The tag's bytes are both the key that the blower reports under and the key read back by
        // valueOf.
        val limit = ToolCommandRegistry.ReadValues.backpackBlowerSpeedLimit.value.bytes
        // The blower starts with 0,0,0,2 under the speed-limit tag, which the first read expects
        // as Medium.
        val blower = StandInTool(Mpbid(ProductId.MxBackpackBlower, 0x71)).apply { report(limit, listOf(0, 0, 0, 2)) }
        val tool = connectTo(blower)

        assertEquals(Result.Success(BlowForceSpeedLimit.Medium), runBlocking { tool.readSpeedLimit(LockCode.HIGH) })
        // The read also updates speedLimit, not just the returned Result.
        assertEquals(BlowForceSpeedLimit.Medium, tool.speedLimit.value)

        assertEquals(Result.Success(Unit), runBlocking { tool.writeSpeedLimit(BlowForceSpeedLimit.High, LockCode.HIGH) })
        // Writing High leaves 0,0,0,3 in the blower, one above the Medium value of 2.
        assertEquals(listOf<Byte>(0, 0, 0, 3), blower.valueOf(limit))
        assertEquals(Result.Success(BlowForceSpeedLimit.High), runBlocking { tool.readSpeedLimit(LockCode.HIGH) })

        // A limit that the blower refuses leaves the one it holds.
        blower.refusedTags += limit
        // With the tag refused, the write returns Result.Error, and speedLimit stays on the High
        // that was read before.
        assertEquals(Result.Error, runBlocking { tool.writeSpeedLimit(BlowForceSpeedLimit.Low, LockCode.HIGH) })
        assertEquals(BlowForceSpeedLimit.High, tool.speedLimit.value)
    }
}
