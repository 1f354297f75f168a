package kits

/** A row of a kit's item list. */
data class KitListItem(val title: String)
