package app.inventory.dao

/** An item of the account's inventory with its details; nothing in the build reads one yet. */
class InventoryItemDetails
