/*
 * Checks the transfer education that a place's Transfer opens when the reworktransfers flag is on
 * at the BackendServer. The test stores two places and one item at the first, opens that place,
 * taps Transfer, and steps through the education pages with Done. It then ticks don't show again,
 * starts a transfer, and checks the confirm dialog. It ends on the place filter and arguments that
 * the create-transfer screen receives. A local texts helper forces a layout pass before reading
 * the screen, so the pager's current page is what is read.
 */
package renrorio

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.signin.idleUntil
import app.signin.views
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.openPlace
import java.time.Duration
import kotlinx.coroutines.runBlocking
import onekey.data.permission.PermissionType
import onekey.places.activity.PlaceActivity
import onekey.places.data.place
import onekey.places.transfer.createtransfer.CreateTransferFragment
import onekey.settings.main.dialogNodes
import onekey.settings.main.screenNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.graph

/** The transfer education, which a place's Transfer opens with the transfer rework on until it is told not to. */
@Config(qualifiers = "h640dp")
@RunWith(RobolectricTestRunner::class)
class RenroRioTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** The screen's texts once it has laid itself out again (Compose lays out what changed as it draws) and its pager has moved. */
    private fun PlaceActivity.texts(): List<String> {
        // Each RootForTest here is also a View, so the cast holds; idling the main looper 100 ms
        // lets the layout and the pager's move run before the nodes are read.
        views(window.decorView).filterIsInstance<RootForTest>().forEach { (it as View).requestLayout() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return screenNodes(this).texts()
    }

    @Test
    fun theEducationsLastPageStartsATransferToThePlaceAndIsNotShownAgain() {
        // Set at the server first; the test goes on only once the app's flag source reports its
        // session expired.
        server.featureFlags["reworktransfers"] = true
        idleUntil { graph.featureFlagSource.isSessionExpired }
        // The role gets transfer permission, so Transfer leads into the education.
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.TRANSFERS_ASSIGNMENTS))
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse"))
            graph.places.insertPlaceEntity(place(5, "Garage"))
        }
        // The item is written straight into the inventory table at place 7, so the opened place
        // holds one, which the detail's count and the later dialog rely on.
        graph.inventoryDatabase.writableDatabase.execSQL("INSERT INTO InventoryItem (itemId, itemDescription, placeId) VALUES (1, 'Drill', 7)")
        val activity = graph.openPlace("Warehouse")
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceDetailFragment && it.view != null } }
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<PlaceDetailFragment>().single()
        // Transfer is tapped only once the detail knows its place and has counted at least one
        // item.
        idleUntil { detail.viewModel.activePlace != null && detail.viewModel.inventoryCount > 0 }
        detail.requireView().findViewById<LinearLayout>(R.id.llTransfer)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceFragment && it.isResumed } }

        // Each page's Done turns to the next page.
        listOf("Transfer your items", "Pick what moves", "Flagged transfers").forEach { title ->
            idleUntil { title in activity.texts() }
            // Each page's title is awaited before tapping Done, so the tap hits that page and not
            // the one before.
            tap(screenNodes(activity), "Done")
        }
        idleUntil { "Review and send" in activity.texts() }
        screenNodes(activity).last { it.config.getOrNull(SemanticsProperties.TestTag) == "page_education_checkbox" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Ticking the checkbox stores the don't-show-again setting, which this wait reads back.
        idleUntil { graph.educationSettings.getPlaceTransfersDontShowAgain2() }

        // The last page asks; as the place holds an item, it offers a transfer from it too. Confirm: to the place.
        tap(screenNodes(activity), "Start transfer")
        // The dialog has its own window, so dialogNodes reads it rather than the screen.
        idleUntil { listOf("Transfer items to this place?", "Confirm", "Cancel").all { it in dialogNodes().texts() } }
        tap(dialogNodes(), "Confirm")
        idleUntil { activity.supportFragmentManager.fragments.any { it is CreateTransferFragment && it.view != null } }
        // The inventory filter is narrowed to place 7, the opened place, and not place 5.
        assertEquals(listOf(7L), graph.filterOptions.currentInventoryFilters.placeIds)
        // The create-transfer screen is opened with autoRoute set to true in its arguments.
        assertTrue(activity.supportFragmentManager.fragments.filterIsInstance<CreateTransferFragment>().single().requireArguments().getBoolean("autoRoute"))
    }
}
