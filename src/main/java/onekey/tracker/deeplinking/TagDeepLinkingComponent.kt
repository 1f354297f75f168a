package onekey.tracker.deeplinking

import coroutines.CoroutineScope2
import deeplink2.DeepLinkingView
import javax.inject.Provider
import onekey.repos.mobilebulk.MobileBulk
import tracker.PlacesInventoryRepository

/** What a tag's link takes from the app's object graph ([deeplink2.TagDeepLinkingViewModelFactory] asks each provider). */
interface TagDeepLinkingComponent {
    val mobileBulkProvider: Provider<MobileBulk>
    val deepLinkRepositoryProvider: Provider<PlacesInventoryRepository>
    val deepLinkingViewProvider: Provider<DeepLinkingView>
    val scopeProvider: Provider<CoroutineScope2>
}
