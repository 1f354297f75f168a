/*
 * Gives the item detail a nearby-devices component that starts hidden. It takes every constructor
 * argument but reads none of them, and only the companion's initial state reaches
 * FirstStateComponent. Nothing in this class changes that state afterwards.
 */
package nearby

import analytics.FirebaseLogger
import app.devicedetail.FirstStateComponent
import app.devicedetail.ItemDetailEventBus
import app.featureflags.FeatureFlagSource
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import items.ItemDetail
import kotlinx.coroutines.flow.StateFlow
import onekey.inventory.dao.InventoryItemDao
import permission.Permissions
import scopes.AppCoroutineScope
import time.TimeProvider

/** The devices near the item, on the item detail: no job scans for devices, so it keeps its first state. */
@Suppress("UNUSED_PARAMETER")
class NearbyDevicesComponent(
    inventoryItemDao: InventoryItemDao,
    featureFlagSource: FeatureFlagSource,
    logger: FirebaseLogger,
    permissions: Permissions,
    navigation: ItemDetailRewriteNavigation,
    scope: AppCoroutineScope,
    selectedItem: StateFlow<ItemDetail?>,
    timeProvider: TimeProvider,
    resources: ResourceProvider,
    eventBus: ItemDetailEventBus,
) : FirstStateComponent<NearbyDevicesState>(initialState) {
    /**
     * The initial state lives in the companion because the superclass constructor call can't read
     * any instance member yet.
     */
    companion object {
        val initialState = NearbyDevicesState(visible = false)
    }
}

/**
 * visible is the state's only field, and the initial state sets it to false.
 */
data class NearbyDevicesState(val visible: Boolean)
