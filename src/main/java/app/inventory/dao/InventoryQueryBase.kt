package app.inventory.dao

import onekey.data.InventoryFilterOptions

/**
 * A query of the inventory tables built from the list's filter options. The filter lists are built
 * anew on each read, so a query may add to them; the options hold no filters beyond grouping and
 * order, so they start empty.
 */
abstract class InventoryQueryBase(val filterOptions: InventoryFilterOptions) {
    /** Conditions on the items, joined into the WHERE clause. */
    val baseFilters: ArrayList<String> get() = arrayListOf()

    /** Joins that the item conditions need, placed after FROM. */
    val itemFilters: ArrayList<String> get() = arrayListOf()

    /** Columns on the items' alerts, placed after the alert count. */
    val alertFilters: ArrayList<String> get() = arrayListOf()

    abstract fun buildQuery(): String

    fun joinFilters(filters: List<String>): String? =
        filters.takeIf { it.isNotEmpty() }?.joinToString(" AND ", prefix = "WHERE ")

    fun joinItemFilters(filters: List<String>): String? = filters.takeIf { it.isNotEmpty() }?.joinToString(" ")

    fun joinAlertFilters(filters: List<String>): String? = filters.takeIf { it.isNotEmpty() }?.joinToString(" ")
}
