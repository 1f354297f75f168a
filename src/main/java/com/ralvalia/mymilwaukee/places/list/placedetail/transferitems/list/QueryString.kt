package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

import onekey.data.InventoryFilterOptions

/** The transfer list's search text in [InventoryFilterOptions.searchTerm], empty for none. */
val InventoryFilterOptions.queryString: String get() = searchTerm.orEmpty()

/** These options with [queryString] as the search text (none when empty). */
fun InventoryFilterOptions.copy(queryString: String): InventoryFilterOptions = copy(searchTerm = queryString.ifEmpty { null })
