package lastseen

import inventory.InventoryItemDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The item's last sighting as the inventory keeps it ([InventoryItemDetails.lastSeenDate]), for each item that [item] gives. */
class ItemLastSeen(item: Flow<InventoryItemDetails?>) : LastSeenRepository {
    override val lastSeenFlow: Flow<LastSeenRecord?> = item.map { it?.let { details -> LastSeenRecord(details.lastSeenDate) } }
}
