package onekey.data

import java.util.Date

/** An inventory item that the app announced as found nearby, and when it did. */
data class FoundItem(val itemId: Int, val dateAnnounced: Date)
