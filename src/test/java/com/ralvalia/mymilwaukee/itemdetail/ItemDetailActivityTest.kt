package com.ralvalia.mymilwaukee.itemdetail

import android.content.Intent
import androidx.core.os.bundleOf
import app.signin.idleUntil
import app.util.convert.ValueHelpers
import com.ralvalia.mymilwaukee.deeplinking.DeepLinkingActivity
import com.ralvalia.mymilwaukee.deeplinking.DeepLinkingParams
import com.ralvalia.onekey.core.CoreApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The item-detail activity, as the deep link starts it for an item of the inventory. */
@RunWith(RobolectricTestRunner::class)
class ItemDetailActivityTest {

    @Test
    fun deepLinkToAnItemOpensItsDetailActivity() {
        CoreApplication.instance.appComponent.inventoryDatabase.writableDatabase.execSQL("INSERT INTO InventoryItem (itemId) VALUES (?)", arrayOf(7))
        val link = Intent(CoreApplication.instance, DeepLinkingActivity::class.java)
            .putExtras(bundleOf(ValueHelpers.bundleKeyFor(DeepLinkingActivity::class).key to DeepLinkingParams("inventory", 7)))
        val deepLink = Robolectric.buildActivity(DeepLinkingActivity::class.java, link).setup().get()
        idleUntil { deepLink.isFinishing }

        val activity = Robolectric.buildActivity(ItemDetailActivity::class.java, shadowOf(deepLink).nextStartedActivity).setup().get()
        shadowOf(activity.mainLooper).idle()

        assertFalse(activity.isFinishing)
        assertEquals(7, activity.viewModel.params.inventoryItemId)
    }
}
