package ads.ui

import ads.ui.framework.Page
import android.os.Looper
import android.util.Log
import app.core.AppVersion
import app.core.AppVersionImpl
import app.nav.core.IntentNavigationEffect
import com.ralvalia.onekey.core.util.AppResourceProvider
import effects.ViewEffect
import externalurl.di.ExternalUrlNavigation
import firebase.FirebaseLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import scopes.ViewModelCoroutineScope
import tracking.PathToPurchaseFlags

@RunWith(RobolectricTestRunner::class)
class AdsUiViewModelTest {
    private val effects = mutableListOf<ViewEffect>()

    private fun pages(region: AppVersion.Region): Pair<AdsUiViewModel, List<Page.Info>> {
        val viewModel = AdsUiViewModel(
            ViewModelCoroutineScope(),
            ExternalUrlNavigation(),
            AppResourceProvider(RuntimeEnvironment.getApplication()),
            AppVersionImpl(1, "1.0.0", "", region, AppVersion.Environment2.PRODUCTION),
            FirebaseLogger(),
            PathToPurchaseFlags(trackingTag = true, assetIdTag = true),
        )
        viewModel.state.launchIn(viewModel.coroutineScope)
        viewModel.viewEffects.onEach { effects += it }.launchIn(viewModel.coroutineScope)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel to viewModel.state.value.pages.map { it as Page.Info }
    }

    @Test
    fun northAmericaGetsTheTagPageAndTheDownloadLinksAndAClickIsLogged() {
        val (viewModel, pages) = pages(AppVersion.Region.NA)
        assertEquals(listOf("Track your tools with tags", "Track down every asset with asset ID"), pages.map { it.title })
        assertEquals(listOf("https://links.example/tag/1", "https://links.example/asset/1", "https://links.example/promo/1"), pages[0].urls.map { it.href.href() })
        assertEquals(listOf("Android", "iOS", "Windows", "macOS"), pages[1].urls.map { it.text })

        viewModel.onUrlButtonClicked(pages[0].urls.last().href)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogs().any { it.type == Log.INFO && it.msg == "event: ads_ui_link_clicked_10" })
        assertTrue(effects.single() is IntentNavigationEffect)
    }

    @Test
    fun australiaAndNewZealandGetNoAssetIdLinks() {
        val (_, pages) = pages(AppVersion.Region.ANZ)
        assertEquals(1, pages.size)
        assertEquals(listOf("https://links.example/tag/3", "https://links.example/promo/3"), pages[0].urls.map { it.href.href() })
    }
}
