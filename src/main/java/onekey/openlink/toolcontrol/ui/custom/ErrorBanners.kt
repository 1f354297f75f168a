/*
 * Shows a list of error banners in Compose from inside a classic view. `descriptors` is backed by
 * Compose state, so assigning it recomposes the list. Dismissing a banner assigns a shorter list,
 * which redraws it the same way.
 */
package onekey.openlink.toolcontrol.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import errorbanner.ErrorBannerList
import errorbanner.ErrorDescriptor
import app.ui.components.ToggleSwitch
import banners.BannerEvent
import kotlinx.coroutines.flow.MutableStateFlow

class ErrorBanners(context: Context, attrs: AttributeSet?) :
    AbstractComposeView(context, attrs) {

    private val descriptorsState = mutableStateOf(emptyList<ErrorDescriptor>())

    var descriptors by descriptorsState

    private var state: Any? by mutableStateOf(null)

    /** Who hears of the banners' events (`ErrorBannersForwarder`); none at first. */
    val bannerListener = MutableStateFlow<((BannerEvent) -> Unit)?>(null)

    @Composable
    override fun Content() {
        ToggleSwitch {
            // The lambda is remembered per view, so every recomposition reuses it. The list minus
            // operator drops only the first equal element, so of [A, B, A], dismissing A leaves
            // [B, A].
            val dismissListener = remember(this@ErrorBanners) {
                { descriptor: ErrorDescriptor -> descriptors = descriptors - descriptor }
            }
            // The state object itself is passed rather than its value, so the list reads changes
            // straight from it.
            ErrorBannerList(descriptors = descriptorsState, dismissListener = dismissListener)
        }
    }
}
