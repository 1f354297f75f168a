package onekey.kits.data.core

/** The items (ids) that a kit gains and loses. */
data class KitItemsRequest(
    val addedItems: List<Int>,
    val removedItems: List<Int>,
)
