/*
 * Declares the navigation calls the kit items screen uses on top of the shared NavigationEffects:
 * one builds a launcher for an item group's summary flow, the other a detail effect for an item
 * id.
 */
package app.transfer.kit

import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.places.TransferDuplicateItemsLauncher
import onekey.inventory.data.InventoryItemGroupSummary

interface TransferKitItemsNavigator : NavigationEffects {
    fun openItemSummaryFlow(
        itemGroupSummary: InventoryItemGroupSummary,
    ): TransferDuplicateItemsLauncher

    fun itemDetail(itemId: Int): NavigationEffect
}
