package onekey.data

/** An item's service dates as the backend sends them; nothing in the build reads one. */
class InventoryItemAdvanceServiceDateResponse
