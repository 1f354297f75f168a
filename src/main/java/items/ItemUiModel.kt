package items

/** An inventory item's row in the change-items list: its id, and its model number and description. */
data class ItemUiModel(val id: Int, val title: String)
