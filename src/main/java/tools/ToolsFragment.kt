package tools

import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.inventory.dao.InventoryItemDetails as ItemDetails
import com.ralvalia.mymilwaukee.R
import databinding.InventoryListBinding
import kotlinx.coroutines.launch
import observers.StatusBinder
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.inventory.list.InventoryListFragment
import onekey.inventory.list.InventoryListViewModel
import onekey.inventory.list.hideLoadViewAfterDelay

/**
 * The main screen's Tools destination: the account's tools, one row a model. A model that several items share shows
 * their count, and a tap opens its item entries; a tool alone opens its detail.
 */
class ToolsFragment(viewModelFactory: ViewModelProvider.Factory) : InventoryListFragment(viewModelFactory) {

    override val title: String
        get() = getString(R.string.main_tools)

    override fun InventoryListBinding.updateView(viewState: InventoryListViewModel.InventoryListViewState) {
        val items = viewState.items ?: return
        // Items without a model number stand alone.
        val groups = items.groupBy { it.modelNumber?.takeUnless(String::isEmpty) ?: "#${it.itemId}" }.values.toList()
        tvEmptyInventory.setText(if (viewState.filtered) R.string.no_inventory_for_selected_filter else R.string.no_inventory_title)
        StatusBinder.setVisible(tvEmptyInventory, groups.isEmpty())
        StatusBinder.setVisible(lvInventoryItems, groups.isNotEmpty())
        lvInventoryItems.adapter = ArrayAdapter(root.context, android.R.layout.simple_list_item_1, groups.map { group ->
            val first = group.first()
            val name = listOf(first.modelNumber, first.itemDescription).filterNot(String?::isNullOrEmpty).joinToString(" ")
            if (group.size > 1) "$name (${group.size})" else name
        })
        lvInventoryItems.setOnItemClickListener { _, _, position, _ ->
            val group = groups[position]
            val navigation = viewModel.navigation
            viewModel.sendViewEffect(if (group.size > 1) navigation.itemEntries(group.summary()) else navigation.itemDetail(group.single().itemId))
        }
        viewLifecycleOwner.lifecycleScope.launch { hideLoadViewAfterDelay(this@updateView) }
    }

    /** The group as the item entries screen takes it: the first item's model, the group's count and item ids. */
    private fun List<ItemDetails>.summary() = with(first()) {
        InventoryItemGroupSummary(
            itemId.toLong(), imageUrl, modelNumber, itemDescription, size, null, null, null, null, null, null, null, serialNumber,
            null, barcode, null, null, joinToString(",") { it.itemId.toString() }, null, null, null, null, null, null, null, null, null, null,
        )
    }
}
