package app.util.convert

import app.inventory.dao.InventoryItemDetails
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import items.ItemUiModel

/** The item's row in the change-items list: its model number and description, as the kit detail lists them. */
@Suppress("UNUSED_PARAMETER")
fun InventoryItemDetails.toUiModel(resources: ResourceProvider, canReturnTools: Boolean) =
    ItemUiModel(itemId, listOf(modelNumber, itemDescription).filterNot(String?::isNullOrEmpty).joinToString(" "))

fun List<InventoryItemDetails>.toUiModels(resources: ResourceProvider, canReturnTools: Boolean) =
    map { it.toUiModel(resources, canReturnTools) }
