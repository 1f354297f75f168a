/*
 * Renders one row of the paged inventory list by turning an item group summary into a list item.
 * Tapping the row opens either the group summary flow or a single item's detail. Rows are shown
 * without selection: the checkbox stays unchecked and its callback does nothing.
 */
package app.transfer.kit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import onekey.inventory.data.InventoryItemGroupSummary
import app.items.ui.ListItem

class ItemRowsContent(
    private val items: LazyPagingItems<InventoryItemGroupSummary>,
    private val viewModel: TransferKitItemsViewModel,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        // Paged items return null while the page at this index is still loading, so no row is
        // drawn until the data arrives.
        if (null != item) {
            val count = item.count
            // Only groups get a count badge: a count of 3 shows "3", while a count of 1 shows
            // none.
            val countText = if (count > 1) count.toString() else null
            val onClickHandler: () -> Unit = {
                if (count > 1) {
                    viewModel.effect(
                        viewModel.navigator.openItemSummaryFlow(item)
                    )
                } else {
                    viewModel.effect(
                        viewModel.navigator.itemDetail(item.itemId.toInt())
                    )
                }
            }
            val isChecked = false
            ListItem(
                checked = isChecked,
                onClick = onClickHandler,
                onCheckedChange = NoOpBooleanCallback,
                itemId = item.itemId,
                selectionEnabled = false,
                itemImageUrl = item.imageUrl,
                mpn = item.modelNumber,
                name = item.itemDescription,
                serialNumber = item.serialNumber,
                barcodeId = item.barcodeId,
                status = item.statusName,
                count = countText,
                showDivider = true,
            )
        }
    }
}
