/*
 * Supplies a TagDeepLinkingActivityViewModel to ViewModelProvider, built from four of the
 * component's providers and the params given at construction.
 */
package deeplink2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import onekey.tracker.deeplinking.TagDeepLinkingActivityViewModel
import onekey.tracker.deeplinking.TagDeepLinkingComponent
import onekey.tracker.deeplinking.TagDeepLinkingParams

class TagDeepLinkingViewModelFactory(
    private val component: TagDeepLinkingComponent,
    private val params: TagDeepLinkingParams
) : ViewModelProvider.Factory {
    /**
     * The requested modelClass is never checked and the result is cast to T, so only a request for
     * TagDeepLinkingActivityViewModel gets a matching type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return TagDeepLinkingActivityViewModel(
            component.mobileBulkProvider.get(),
            component.deepLinkRepositoryProvider.get(),
            component.deepLinkingViewProvider.get(),
            component.scopeProvider.get(),
            params
        ) as T
    }
}
