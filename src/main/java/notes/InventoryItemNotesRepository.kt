package notes

/** An item's notes, as the item screens are handed them; the service record screens read none. */
interface InventoryItemNotesRepository
