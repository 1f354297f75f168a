/*
 * Draws one row of an inventory group list in a lazy Compose list. It looks up the summary at the
 * given index, works out from the view model's selected item ids whether its checkbox starts
 * checked, and renders an InventoryItemCard. Clicking the card sends an item-detail effect through
 * the view model, and changing the checkbox launches updateItemSelection on the view model's
 * coroutine scope.
 */
package app.inventory.grouplist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.common.text.ModelConverters
import app.inventory.items.InventoryItemCard
import f2.a_2
import kotlinx.coroutines.launch
import onekey.inventory.data.InventoryItemGroupSummary

class InventoryGroupItemRenderer(
    private val items: a_2<InventoryItemGroupSummary>,
    private val selectedId: Int?,
    private val viewModel: TransferListViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // When this lookup gives null, the renderer emits nothing for this index.
        val item = items.b(index)

        if (item != null) {
            // Remembered per list slot, so it survives recomposition; it is overwritten from the
            // view model only when selectedId is non-null.
            val isChecked = remember { mutableStateOf(false) }
            val itemId = item.itemId

            if (selectedId != null) {
                // Comes out true exactly when itemId appears in selectedItemIds: with ids [3, 7]
                // and itemId 7 the filter yields [7] and containsAll is true; with itemId 5 the
                // filter is empty, becomes null, and the result is false.
                isChecked.value =
                    viewModel.selectedItemIds
                        .filter { it == itemId }
                        .ifEmpty { null }
                        ?.let {
                            viewModel.selectedItemIds.containsAll(it)
                        } ?: false
            }

            InventoryItemCard(
                isChecked = isChecked.value,
                onClick = {
                    viewModel.effect(viewModel.repository.itemDetail(itemId.toInt()))
                },
                onCheckChanged = {
                    if (item.kitId == null) {
                        // Only items without a kitId flip the local checkbox; the selection update
                        // below runs for every item either way.
                        isChecked.value = it
                    }

                    viewModel.coroutineScope.launch {
                        viewModel.updateItemSelection(item)
                    }
                },
                id = itemId,
                kitName = ModelConverters.formatKitName(
                    item.kitId,
                    item.kitNumber,
                    item.kitName,
                    viewModel.transferRepository.isKitsEnabled(),
                    viewModel.resourceProvider,
                ),
                itemDescription = item.itemDescription,
                quantity = if (item.count > 1) item.count.toString() else null,
                modelNumber = item.modelNumber,
                serialNumber = item.serialNumber,
                statusName = item.statusName,
                barcodeId = item.barcodeId,
                imageUrl = item.imageUrl,
                checkBoxVisibility = true,
            )
        }
    }
}
