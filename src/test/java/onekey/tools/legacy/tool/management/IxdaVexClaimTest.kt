/*
 * Follows a legacy tool from the inventory list through the nearby list into its management
 * screen, building each started activity from its intent. The test then taps claim and checks that
 * the claim screen is for the scanned tool. The claim screen starts a request as it shows, so the
 * test waits for it to leave the Claiming state before ending. After each test, any tool held as
 * active is released and the server is closed.
 */
package onekey.tools.legacy.tool.management

import app.modecontrol.ActiveTool
import app.signin.idleUntil
import onekey.addflow.claimownership.ClaimOwnershipFragment
import onekey.addflow.claimownership.ClaimOwnershipViewModel
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.inventory.list.openInventoryList
import onekey.nearby.list.NearbyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.bluetooth.ScannedDevice
import stubs.bluetooth.StandInTool
import tools.NearbyListFragment

/** A legacy tool's management (opened from the nearby list) offers the tool's claim of ownership. */
@RunWith(RobolectricTestRunner::class)
class IxdaVexClaimTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() {
        // ActiveTool.current is nullable, so release runs only when a tool is held.
        ActiveTool.current?.release()
        server.close()
    }

    @Test
    fun claimOwnershipOpensTheClaimOfTheManagedTool() {
        val wrench = StandInTool(Mpbid(ProductId.G4MtiwHalfInRing, 0x46))
        val list = graph.openInventoryList()
        list.binding.btnNearby.performClick()
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        // With legacyManagement = true, the row's tap starts LegacyIxdaVexActivity.
        graph.bluetoothScan.report(ScannedDevice(wrench.mpbid, "Site wrench", tool = wrench, legacyManagement = true))
        val rows = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        idleUntil { (rows.binding.lvNearbyTools.adapter?.count ?: 0) == 1 }
        rows.binding.lvNearbyTools.performItemClick(null, 0, 0)
        idleUntil { shadowOf(nearby).peekNextStartedActivity() != null }
        val management = Robolectric.buildActivity(LegacyIxdaVexActivity::class.java, shadowOf(nearby).nextStartedActivity).setup().get()
        idleUntil { management.supportFragmentManager.fragments.any { it is IxdaVexFragment } }

        management.supportFragmentManager.fragments.filterIsInstance<IxdaVexFragment>().single().binding.btnClaim.performClick()
        idleUntil { management.supportFragmentManager.fragments.any { it is ClaimOwnershipFragment } }
        val claim = management.supportFragmentManager.fragments.filterIsInstance<ClaimOwnershipFragment>().single()

        // The mpbids are compared by hexValue; the claim's mpbid is nullable, and a null fails the
        // check.
        assertEquals(wrench.mpbid.hexValue, claim.viewModel.params.mpbid?.hexValue)
        // The claim, which starts as its screen shows, is answered before the test ends.
        idleUntil { claim.viewModel.state.value != ClaimOwnershipViewModel.State.Claiming }
    }
}
