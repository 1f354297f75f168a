package app.places.local

/** An item of a transfer, under the name that the places queries give it. */
typealias TransferInventoryItem = records.TransferInventoryItem
