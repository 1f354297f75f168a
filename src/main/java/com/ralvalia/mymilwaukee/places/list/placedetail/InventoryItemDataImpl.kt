package com.ralvalia.mymilwaukee.places.list.placedetail

/** A place's item, under the name that `InventoryItemsTransformation` maps (the detail's `inventory` holds these). */
typealias InventoryItemDataImpl = onekey.places.data.PlacesInventoryItem
