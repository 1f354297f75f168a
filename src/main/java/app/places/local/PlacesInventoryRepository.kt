package app.places.local

import androidx.lifecycle.LiveData
import onekey.inventory.dao.InventoryDatabase
import onekey.places.data.PlacesInventoryItem

/**
 * The place inventory list's items: a place's items and the inventory's count come from the
 * inventory table that the bulk sync fills (InventoryDatabase, with each item's place); the rest as
 * the places table answers them.
 */
class PlacesInventoryRepository(places: PlacesInventoryItems, private val inventory: InventoryDatabase) : PlacesInventoryItems by places {
    override fun observePlaceItems(placeId: Int): LiveData<List<PlacesInventoryItem>> = inventory.observePlaceItems(placeId)

    override suspend fun countAllItems(): Int = inventory.totalItemCount().await()
}
