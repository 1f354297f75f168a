/*
 * State contract for the inventory filter screen: one option list per filter section, a count, and
 * visibility flags.
 */
package com.ralvalia.mymilwaukee.inventorylist.filter

import Pg.FilterOption
import app.viewmodel.BaseViewModel

interface InventoryListFilterViewState : BaseViewModel.ViewState {
    val ordering: List<FilterOption>
    val grouping: List<FilterOption>
    val actions: List<FilterOption>
    val oneKeyAndTicks: List<FilterOption>
    val recentlyAddeds: List<FilterOption>
    val places: List<FilterOption>
    val categories: List<FilterOption>
    val divisions: List<FilterOption>
    val persons: List<FilterOption>
    val manufacturers: List<FilterOption>
    val statuses: List<FilterOption>
    val kits: List<FilterOption>

    val count: Int

    /**
     * Only six sections have a flag. Ordering, grouping, actions, oneKeyAndTicks, recentlyAddeds
     * and statuses have none.
     */
    val placesVisible: Boolean
    val divisionsVisible: Boolean
    val personsVisible: Boolean
    val categoriesVisible: Boolean
    val kitsVisible: Boolean
    val manufacturersVisible: Boolean
}
