package placesinventory

import app.places.local.PlacesInventoryItems
import javax.inject.Provider

/** Hands out the app graph's places' inventory items, as the barcode scan's provider takes them. */
class PlacesInventoryItemsFactory(private val items: PlacesInventoryItems) : Provider<PlacesInventoryItems> {
    override fun get() = items
}
