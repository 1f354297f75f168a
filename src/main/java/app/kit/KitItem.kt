package app.kit

/** An inventory item that a kit holds. */
typealias KitItem = items.KitItem
