package onekey.inventory.notes.data.core

/** A note as the notes API answers it: the note itself, in the API's fields. */
typealias InventoryItemNoteResponse = InventoryItemNote
