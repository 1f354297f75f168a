package receipt

import app.devicedetail.ItemDetailEventBus
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import items.ItemDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import scopes.AppCoroutineScope
import analytics.FirebaseLogger
import onekey.repos.mobilebulk.MobileBulk
import sync.AppVersion
import time.TimeProvider

/** The item's purchase receipt, on the item detail: no job in the build stores receipts yet, so it keeps its first state. */
@Suppress("UNUSED_PARAMETER")
class PurchaseReceiptComponent(
    scope: AppCoroutineScope,
    selectedItem: StateFlow<ItemDetail?>,
    itemId: Int,
    mobileBulk: MobileBulk,
    eventBus: ItemDetailEventBus,
    logger: FirebaseLogger,
    navigation: ItemDetailRewriteNavigation,
    resources: ResourceProvider,
    timeProvider: TimeProvider,
    itemLoader: AppVersion,
) {
    val state: StateFlow<PurchaseReceiptState> = MutableStateFlow(initialState)

    companion object {
        val initialState = PurchaseReceiptState(visible = false)
    }
}

data class PurchaseReceiptState(val visible: Boolean)
