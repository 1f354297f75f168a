package inventory

/** The item's notes, under the name that the note list's view model takes them by. */
typealias InventoryItemNotes = notes.InventoryItemNotesRepository
