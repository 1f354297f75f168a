/*
 * Filters the inventory to this place, then emits as an effect a transfer created with the flag
 * off.
 */
package renrorio

import onekey.data.InventoryFilterOptions

class CreateTransferAction(private val viewModel: RenroRioViewModel) : () -> Unit {
    override fun invoke() {
    val id = viewModel.inventoryId
    // toLong() widens the Int id for the filter's place list.
    viewModel.inventoryFilter.updateInventoryFilters(
      InventoryFilterOptions(placeIds = listOf(id.toLong()))
    )
    viewModel.effect(viewModel.transferCreator.createTransfer(id, false))
  }

}
