package onekey.data

/** An item status, as the backend lists them. */
class ItemStatusResponse(val id: Int, val name: String?)
