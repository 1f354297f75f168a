package com.ralvalia.mymilwaukee.deeplinking

import android.content.Intent
import androidx.core.os.bundleOf
import app.signin.idleUntil
import app.util.convert.ValueHelpers
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import com.ralvalia.mymilwaukee.loading.LoadingFragment
import com.ralvalia.onekey.core.CoreApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A deep link opened through the deep-link activity, with its parameters in the extras as the app's actions put them. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkingTest {

    private val graph = CoreApplication.instance.appComponent

    private fun openDeepLink(section: String, id: Int): DeepLinkingActivity {
        val intent = Intent(CoreApplication.instance, DeepLinkingActivity::class.java)
            .putExtras(bundleOf(ValueHelpers.bundleKeyFor(DeepLinkingActivity::class).key to DeepLinkingParams(section, id)))
        val activity = Robolectric.buildActivity(DeepLinkingActivity::class.java, intent).setup().get()
        idleUntil { activity.isFinishing }
        return activity
    }

    @Test
    fun linkToAnItemOfTheInventoryOpensItsDetail() {
        graph.inventoryDatabase.writableDatabase.execSQL("INSERT INTO InventoryItem (itemId) VALUES (?)", arrayOf(7))

        val activity = openDeepLink("inventory", 7)

        assertTrue(activity.supportFragmentManager.fragments.any { it is LoadingFragment })
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ItemDetailActivity::class.java.name, started.component?.className)
        val key = ValueHelpers.bundleKeyFor(ItemDetailActivity::class).key
        assertEquals(ItemDetailParams(7), started.extras?.getParcelable<ItemDetailParams>(key))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun linkToAnItemNotInTheInventoryOrToAnotherSectionClosesWithoutDetail() {
        graph.inventoryDatabase.writableDatabase.execSQL("INSERT INTO InventoryItem (itemId) VALUES (?)", arrayOf(7))

        for ((section, id) in listOf("inventory" to 8, "places" to 7)) {
            val activity = openDeepLink(section, id)

            assertTrue(activity.isFinishing)
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }
}
