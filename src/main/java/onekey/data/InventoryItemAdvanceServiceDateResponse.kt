package onekey.data

/** An item's service dates as the backend sends them; nothing reads one. */
class InventoryItemAdvanceServiceDateResponse
