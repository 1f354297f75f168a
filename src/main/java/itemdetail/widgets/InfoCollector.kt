/*
 * Forwards each non-null item from the collected flow to the widget component, refreshing the
 * eligibility and warranty widgets first and the location widgets after.
 */
package itemdetail.widgets

import inventory.InventoryItemDetails
import kotlinx.coroutines.flow.FlowCollector

internal class InfoCollector(
    private val component: WidgetsGroupInfoComponent,
) : FlowCollector<InventoryItemDetails?> {

    override suspend fun emit(value: InventoryItemDetails?) {
        emitInfo(value)
    }

    suspend fun emitInfo(item: InventoryItemDetails?): Unit {
        if (item == null) return
        component.updateInfo(item)
        component.updateLocationWidgets(item)
    }
}
