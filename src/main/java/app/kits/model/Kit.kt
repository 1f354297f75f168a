package app.kits.model

/** A kit, as the transfer list names it. */
typealias Kit = model.KitDetails
