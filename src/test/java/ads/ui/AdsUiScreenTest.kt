package ads.ui

import android.content.Intent
import android.util.Log
import engagement.StartScreenHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import tracking.PathToPurchaseFlags

/** The ads pages, opened over the app's first screen by their screen factory, as the inventory list opens them. */
@RunWith(RobolectricTestRunner::class)
class AdsUiScreenTest {

    @Test
    fun bothPagesShowTheirLinksWhichOpenInTheBrowserAndCloseLogsTheDismissal() {
        val start = StartScreenHost()
        start.show(AdsUiScreen::class.java.name) { ScreenFactoryImpl().create(PathToPurchaseFlags(trackingTag = true, assetIdTag = true)) }
        assertTrue(start.texts().map { it.second }.toList().containsAll(listOf("Track your tools with tags", "Buy tags", "See the offer")))

        start.click("See the offer")
        val opened = shadowOf(start.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://links.example/promo/1", opened.action to opened.dataString)
        assertTrue(ShadowLog.getLogs().any { it.type == Log.INFO && it.msg == "event: ads_ui_link_clicked_10" })

        start.click("Android")
        assertEquals("https://download.example/android", shadowOf(start.activity).nextStartedActivity.dataString)

        start.click("Close")
        assertTrue(ShadowLog.getLogs().any { it.msg == "event: ads_ui_dismissed" })
        assertNull(start.activity.supportFragmentManager.findFragmentByTag(AdsUiScreen::class.java.name))
    }
}
