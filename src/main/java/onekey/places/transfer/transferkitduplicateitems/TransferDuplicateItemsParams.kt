package onekey.places.transfer.transferkitduplicateitems

import onekey.inventory.data.InventoryItemGroupSummary
import java.io.Serializable

/** A group of a kit's items in a transfer, whose items the duplicate items screen lists. */
data class TransferDuplicateItemsParams(val itemGroupSummary: InventoryItemGroupSummary) : Serializable
