/*
 * Drives the ads pages in two ways: through the real inventory list, and through a view model
 * built directly. The first test taps the list's tags button and waits for the page texts. It then
 * clicks each link and checks the VIEW intent it starts and the log lines it writes. The second
 * test builds the view model for one region, keeps a collector on its state, idles the main looper
 * and reads the pages. Each test gets a fresh stub backend whose graph backs the screens, and the
 * backend is closed after the test.
 */
package ads.ui

import ads.ui.framework.Page
import android.content.Intent
import android.os.Looper
import android.util.Log
import app.signin.idleUntil
import app.core.AppVersion
import app.core.AppVersionImpl
import com.ralvalia.onekey.core.util.AppResourceProvider
import engagement.StartScreenHost
import externalurl.di.ExternalUrlNavigation
import firebase.FirebaseLogger
import kotlinx.coroutines.flow.launchIn
import onekey.inventory.list.openInventoryList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import scopes.ViewModelCoroutineScope
import stubs.backend.BackendServer
import stubs.backend.graph
import tracking.PathToPurchaseFlags

/**
 * The ads pages, opened from the inventory list's (Favorites') Track your tools with tags (its navigator's
 * `getItemsFlow`).
 */
@RunWith(RobolectricTestRunner::class)
class AdsUiScreenTest {

    /**
     * A new backend per test instance, so no test sees another's state.
     */
    private val server = BackendServer()
    private val graph = server.graph()

    /**
     * Closes the stub backend after every test, whether it passed or failed.
     */
    @After
    fun stop() = server.close()

    @Test
    fun bothPagesShowTheirLinksWhichOpenInTheBrowserAndCloseLogsTheDismissal() {
        val list = graph.openInventoryList()
        val start = StartScreenHost(list.requireActivity())
        list.binding.btnTags.performClick()
        start.idle(100)
        // Waits until all four texts are on the page at the same time; the second member of each
        // pair from texts() is the text shown.
        idleUntil { start.texts().map { it.second }.toList().containsAll(listOf("Track your tools with tags", "Buy tags", "Buy asset ID labels", "See the offer")) }

        start.click("See the offer")
        // nextStartedActivity removes the intent it returns, so each later check reads only the
        // intent started by the click just before it.
        val opened = shadowOf(start.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://links.example/promo/1", opened.action to opened.dataString)
        // The click is also logged at INFO level as an analytics event.
        assertTrue(ShadowLog.getLogs().any { it.type == Log.INFO && it.msg == "event: ads_ui_link_clicked_10" })

        start.click("Buy tags")
        assertEquals("https://links.example/tag/1", shadowOf(start.activity).nextStartedActivity.dataString)
        start.click("Buy asset ID labels")
        assertEquals("https://links.example/asset/1", shadowOf(start.activity).nextStartedActivity.dataString)
        start.click("No thanks")
        assertEquals("https://support.example/tags", shadowOf(start.activity).nextStartedActivity.dataString)
        start.click("Android")
        assertEquals("https://download.example/android", shadowOf(start.activity).nextStartedActivity.dataString)

        start.click("Close")
        assertTrue(ShadowLog.getLogs().any { it.msg == "event: ads_ui_dismissed" })
        // After Close, the page title is gone from the host.
        assertFalse(start.texts().any { it.second == "Track your tools with tags" })
    }

    /** The pages that the ads' view model shows in [region]. */
    private fun pages(region: AppVersion.Region): List<Page.Info> {
        // Both path-to-purchase flags are on, so the region passed in is the only input that
        // varies between calls.
        val viewModel = AdsUiViewModel(
            ViewModelCoroutineScope(),
            ExternalUrlNavigation(),
            AppResourceProvider(RuntimeEnvironment.getApplication()),
            AppVersionImpl(1, "1.0.0", "", region, AppVersion.Environment2.PRODUCTION),
            FirebaseLogger(),
            PathToPurchaseFlags(trackingTag = true, assetIdTag = true),
        )
        // Collects the state on the view model's own scope; idling the main looper then lets
        // queued work finish before value is read.
        viewModel.state.launchIn(viewModel.coroutineScope)
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if any page is not a Page.Info.
        return viewModel.state.value.pages.map { it as Page.Info }
    }

    @Test
    fun australiaAndNewZealandGetNoAssetIdLinks() {
        val pages = pages(AppVersion.Region.ANZ)
        assertEquals(1, pages.size)
        // For ANZ there is one page, with the tag link before the promo link and no asset ID link.
        assertEquals(listOf("https://links.example/tag/3", "https://links.example/promo/3"), pages[0].urls.map { it.href.href() })
    }
}
