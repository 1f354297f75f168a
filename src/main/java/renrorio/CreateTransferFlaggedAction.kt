/*
 * Does the same as the unflagged action, except that the transfer is created with
 * lostForClosedTransfersFlagEnabled set to true.
 */
package renrorio

import onekey.data.InventoryFilterOptions

class CreateTransferFlaggedAction(private val viewModel: RenroRioViewModel) : () -> Unit {
  override fun invoke() {
    val id = viewModel.inventoryId
    viewModel.inventoryFilter.updateInventoryFilters(
      InventoryFilterOptions(placeIds = listOf(id.toLong()))
    )
    viewModel.effect(viewModel.transferCreator.createTransfer(id, lostForClosedTransfersFlagEnabled = true))
  }
}
