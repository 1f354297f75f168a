package app.device.query

/** The filter criteria that the item query's commands save. */
interface InventoryItemDetails
