/*
 * Gives the item detail a warranty component that keeps its first state; none of its ten
 * constructor arguments is read, which the Suppress annotation allows.
 */
package warranty

import analytics.FirebaseLogger
import app.devicedetail.FirstStateComponent
import app.devicedetail.ItemDetailEventBus
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import images.ImageHandlerRepository
import items.ItemDetail
import kotlinx.coroutines.flow.StateFlow
import mutabledata.MutableData
import scopes.AppCoroutineScope
import servicecenter.ServiceCenterResolver
import time.TimeProvider

/** The item's warranty row, on the item detail: the warranty screens open from the purchase information (app.service.ui), so it keeps its first state. */
@Suppress("UNUSED_PARAMETER")
class WarrantyComponent(
    scope: AppCoroutineScope,
    resources: ResourceProvider,
    selectedItem: StateFlow<ItemDetail?>,
    imageHandlerRepository: ImageHandlerRepository,
    serviceCenterResolver: ServiceCenterResolver,
    eventBus: ItemDetailEventBus,
    navigation: ItemDetailRewriteNavigation,
    mutableData: MutableData,
    timeProvider: TimeProvider,
    logger: FirebaseLogger,
) : FirstStateComponent<WarrantyComponentState>(initialState) {
    /**
     * initialState lives in the companion so that it can be passed to the superclass constructor
     * before any instance exists.
     */
    companion object {
        /**
         * The row starts hidden, and nothing in this class changes it.
         */
        val initialState = WarrantyComponentState(visible = false)
    }
}

/**
 * The component's whole state: only whether its row shows.
 */
data class WarrantyComponentState(val visible: Boolean)
