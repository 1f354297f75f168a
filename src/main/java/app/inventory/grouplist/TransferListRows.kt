package app.inventory.grouplist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.kits.model.Kit
import kotlinx.coroutines.launch
import onekey.inventory.data.InventoryItemGroupSummary

/** An item of the transfer list: checked while it is selected; a tap opens its detail, the box selects it or not. */
@Composable
fun InventoryGroupItemRenderer(item: InventoryItemGroupSummary, selectedCount: Int?, viewModel: TransferListViewModel) {
    TransferRow(
        checked = selectedCount != null && item.itemId in viewModel.selectedItemIds,
        title = item.itemDescription.orEmpty(),
        subtitle = listOfNotNull(item.modelNumber, item.serialNumber).joinToString(" · "),
        tag = "item_${item.itemId}",
        onClick = { viewModel.effect(viewModel.repository.itemDetail(item.itemId.toInt())) },
        onCheckChanged = { viewModel.coroutineScope.launch { viewModel.updateItemSelection(item) } },
    )
}

/** A kit of the transfer list: checked while it is selected; a tap opens its detail, the box selects it or not. */
@Composable
fun TransferItemRenderer(item: Kit, selectedCount: Int?, viewModel: TransferListViewModel) {
    TransferRow(
        checked = selectedCount != null && item.id in viewModel.selectedKitIds,
        title = item.kitName ?: item.kitNumber,
        subtitle = item.kitNumber,
        tag = "kit_${item.id}",
        onClick = { viewModel.effect(viewModel.repository.kitDetail(item.id)) },
        onCheckChanged = { viewModel.coroutineScope.launch { viewModel.updateKitSelection(item) } },
    )
}

@Composable
private fun TransferRow(checked: Boolean, title: String, subtitle: String, tag: String, onClick: () -> Unit, onCheckChanged: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().testTag(tag).clickable(onClick = onClick)) {
        Checkbox(checked = checked, onCheckedChange = onCheckChanged, modifier = Modifier.testTag("${tag}_check"))
        Column {
            Text(title)
            Text(subtitle)
        }
    }
}
