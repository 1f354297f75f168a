/*
 * Holds the serial number's state on the item detail as a flow that starts from the constructor's
 * editable flag. The mutable flow is kept by no other reference in this class, so nothing here
 * changes it after construction.
 */
package serialnumber

import analytics.FirebaseLogger
import app.devicedetail.ItemDetailEventBus
import app.featureflags.FeatureFlagSource
import app.featureflags.FeatureFlags
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import items.ItemDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import onekey.inventory.dao.InventoryItemDao
import scopes.AppCoroutineScope

/** The item's serial number on the item detail: whether the user may change or add it ([editable]). */
@Suppress("UNUSED_PARAMETER")
class SerialNumberComponent(
    scope: AppCoroutineScope,
    inventoryItemDao: InventoryItemDao,
    isSessionActive: Boolean,
    resources: ResourceProvider,
    eventBus: ItemDetailEventBus,
    logger: FirebaseLogger,
    navigation: ItemDetailRewriteNavigation,
    editable: Boolean,
    selectedItem: StateFlow<ItemDetail?>,
    featureFlags: FeatureFlags,
    featureFlagSource: FeatureFlagSource,
) {
    /**
     * A StateFlow always has a value, so collectors see SerialNumberState(editable = true) at once
     * when true is passed.
     */
    val state: StateFlow<SerialNumberState> = MutableStateFlow(SerialNumberState(editable))

    companion object {
        // A shared state with editing off, independent of any instance's editable flag.
        val initialState = SerialNumberState(false)
    }
}

/**
 * As a data class it compares by editable, so a StateFlow treats two equal states as no change.
 */
data class SerialNumberState(val editable: Boolean)
