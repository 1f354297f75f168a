package locationevents

import onekey.data.LocationEvent

/** The stored location events (where an item was seen); the item barcode scan records one when it assigns a barcode. */
interface LocationEventRepository {
    suspend fun insert(events: List<LocationEvent>)
}
