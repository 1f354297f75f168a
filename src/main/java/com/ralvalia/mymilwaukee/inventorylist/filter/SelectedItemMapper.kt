package com.ralvalia.mymilwaukee.inventorylist.filter

import aa.E_2
import divisions.DivisionWithTotals
import mapping.withSelection

// Marks an item as selected when its id is in the current selection, or null when there is none.
class SelectedItemMapper(
    private val selectedIds: E_2<List<Long>?>,
    private val viewModel: BaseInventoryListFilterViewModel,
    private val filter: Filter
) : (DivisionWithTotals) -> Any? {
    /**
     * With no selection, contains is never called and the result is null, not false. The display
     * res id is looked up again for every item.
     */
    override fun invoke(item: DivisionWithTotals): Any? =
        item.withSelection(selectedIds.c?.contains(item.id), viewModel.findDisplayResId(filter, item.id))
}
