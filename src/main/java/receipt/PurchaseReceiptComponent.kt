/*
 * Shows the item's purchase receipt on the item detail in a fixed, hidden starting state. The
 * constructor takes its collaborators but stores none of them, so nothing moves the state away
 * from [initialState].
 */
package receipt

import analytics.FirebaseLogger
import app.devicedetail.FirstStateComponent
import app.devicedetail.ItemDetailEventBus
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import items.ItemDetail
import kotlinx.coroutines.flow.StateFlow
import onekey.repos.mobilebulk.MobileBulk
import scopes.AppCoroutineScope
import sync.AppVersion
import time.TimeProvider

/** The item's purchase receipt, on the item detail: no job stores receipts, so it keeps its first state. */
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
) : FirstStateComponent<PurchaseReceiptState>(initialState) {
    /**
     * The companion holds the state so the superclass constructor call in the class header can
     * read it.
     */
    companion object {
        /**
         * The receipt section starts hidden.
         */
        val initialState = PurchaseReceiptState(visible = false)
    }
}

/**
 * A single visibility flag; equal states have equal flags.
 */
data class PurchaseReceiptState(val visible: Boolean)
