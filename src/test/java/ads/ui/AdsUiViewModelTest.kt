package ads.ui

import ads.ui.framework.Page
import android.os.Looper
import app.core.AppVersion
import app.core.AppVersionImpl
import com.ralvalia.onekey.core.util.AppResourceProvider
import externalurl.di.ExternalUrlNavigation
import firebase.FirebaseLogger
import kotlinx.coroutines.flow.launchIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scopes.ViewModelCoroutineScope
import tracking.PathToPurchaseFlags

@RunWith(RobolectricTestRunner::class)
class AdsUiViewModelTest {
    /** The pages that the ads' view model shows in [region]. */
    private fun pages(region: AppVersion.Region): List<Page.Info> {
        val viewModel = AdsUiViewModel(
            ViewModelCoroutineScope(),
            ExternalUrlNavigation(),
            AppResourceProvider(RuntimeEnvironment.getApplication()),
            AppVersionImpl(1, "1.0.0", "", region, AppVersion.Environment2.PRODUCTION),
            FirebaseLogger(),
            PathToPurchaseFlags(trackingTag = true, assetIdTag = true),
        )
        viewModel.state.launchIn(viewModel.coroutineScope)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value.pages.map { it as Page.Info }
    }

    @Test
    fun australiaAndNewZealandGetNoAssetIdLinks() {
        val pages = pages(AppVersion.Region.ANZ)
        assertEquals(1, pages.size)
        assertEquals(listOf("https://links.example/tag/3", "https://links.example/promo/3"), pages[0].urls.map { it.href.href() })
    }
}
