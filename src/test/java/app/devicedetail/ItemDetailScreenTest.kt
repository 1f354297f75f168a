package app.devicedetail

import android.content.Intent
import androidx.core.os.bundleOf
import app.signin.idleUntil
import app.util.convert.ValueHelpers
import com.ralvalia.mymilwaukee.deeplinking.DeepLinkingActivity
import com.ralvalia.mymilwaukee.deeplinking.DeepLinkingParams
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.loading.LoadingFragment
import com.ralvalia.mymilwaukee.people.management.online
import com.ralvalia.onekey.core.CoreApplication
import onekey.data.permission.PermissionType
import onekey.settings.main.dialogNodes
import onekey.settings.main.screenNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A deep link opened through the deep-link activity, with its parameters in the extras as the app's actions put them. */
private fun openDeepLink(section: String, id: Int): DeepLinkingActivity {
    val link = Intent(CoreApplication.instance, DeepLinkingActivity::class.java)
        .putExtras(bundleOf(ValueHelpers.bundleKeyFor(DeepLinkingActivity::class).key to DeepLinkingParams(section, id)))
    return Robolectric.buildActivity(DeepLinkingActivity::class.java, link).setup().get().also { idleUntil { it.isFinishing } }
}

/** The deep link to [itemId], and the item detail activity that it starts, once the item's model (Drill) shows. */
fun openItemDetail(itemId: Int): ItemDetailActivity {
    val deepLink = openDeepLink("inventory", itemId)
    check(deepLink.supportFragmentManager.fragments.any { it is LoadingFragment }) { "the deep link showed no loading screen" }
    val activity = Robolectric.buildActivity(ItemDetailActivity::class.java, shadowOf(deepLink).nextStartedActivity).setup().get()
    idleUntil { "Drill" in screenNodes(activity).texts() }
    return activity
}

/** The item detail screen of an item of the inventory, as a deep link opens it (loading, then the item detail activity). */
@RunWith(RobolectricTestRunner::class)
class ItemDetailScreenTest {

    private val graph = CoreApplication.instance.appComponent

    private fun addItem(itemId: Int) = graph.inventoryDatabase.writableDatabase.execSQL(
        "INSERT INTO InventoryItem (itemId, modelNumber, itemDescription, serialNumber, datePurchased, warrantyLength) VALUES (?, 'Drill', 'Cordless drill', 'SN-100', ?, 5)",
        arrayOf(itemId, System.currentTimeMillis()),
    )

    private fun itemCount(itemId: Int) =
        graph.inventoryDatabase.readableDatabase.rawQuery("SELECT COUNT(*) FROM InventoryItem WHERE itemId = ?", arrayOf(itemId.toString()))
            .use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun deepLinkShowsTheItemsInformation() {
        addItem(7)
        online()

        val activity = openItemDetail(7)
        val texts = screenNodes(activity).texts()

        assertTrue(texts.containsAll(listOf("Drill", "Cordless drill", "SN-100")))
        // Online too, the serial shows bare: without the label of a serial that its user may change.
        assertFalse("Serial number:" in texts)
        // Only an editor may delete the item.
        assertFalse("Delete item" in texts)
        // Back closes the item.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.isFinishing }
    }

    @Test
    fun deleteItemAsksFirstThenDeletesTheItemAndCloses() {
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.ADMIN))
        addItem(7)
        val activity = openItemDetail(7)

        tap(screenNodes(activity), "Delete item")
        idleUntil { "Cancel" in dialogNodes().texts() }
        tap(dialogNodes(), "Cancel")
        idleUntil { dialogNodes().isEmpty() }
        assertEquals(1, itemCount(7))
        assertFalse(activity.isFinishing)

        tap(screenNodes(activity), "Delete item")
        idleUntil { "Cancel" in dialogNodes().texts() }
        tap(dialogNodes(), "Delete item")
        idleUntil { activity.isFinishing }

        assertEquals(0, itemCount(7))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun linkToAnItemNotInTheInventoryOrToAnotherSectionClosesWithoutDetail() {
        addItem(7)
        for ((section, id) in listOf("inventory" to 8, "places" to 7)) {
            assertNull(shadowOf(openDeepLink(section, id)).nextStartedActivity)
        }
    }
}
