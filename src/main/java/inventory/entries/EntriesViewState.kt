/*
 * A view-state contract that exposes the item group summary the entries screen shows.
 */
package inventory.entries

import app.viewmodel.BaseViewModel
import onekey.inventory.data.InventoryItemGroupSummary

interface EntriesViewState : BaseViewModel.ViewState {
    val summary: InventoryItemGroupSummary
}
