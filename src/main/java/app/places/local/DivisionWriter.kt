package app.places.local

/** The DAO base that the places DAO names in its own package. */
typealias DivisionWriter<T> = dao.DivisionWriter<T>

/** The places_inventory_items row that the places DAO keeps, as its queries read it. */
typealias InventoryItem = onekey.places.data.PlacesInventoryItem
