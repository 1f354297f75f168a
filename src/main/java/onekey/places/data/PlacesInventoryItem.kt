package onekey.places.data

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/** An item of the account's inventory as the places screens see it; an audit's summary takes it in its arguments. */
@Parcelize
data class PlacesInventoryItem(
    /** Whether the item reports itself (a connected tool or a tracking tick). */
    val isOneKeyOrTick: Boolean,
    val id: Int = 0,
    val modelNumber: String? = null,
    val toolNumber: String? = null,
    val description: String? = null,
    val serialNumber: String? = null,
    val barcode: String? = null,
    val kitId: Long? = null,
    val kitName: String? = null,
    val kitItemCount: String? = null,
    val imageUrl: String? = null,
    val isFirstParty: Boolean = false,
    val lastSeenDate: Date? = null,
    val serviceReminderDate: Date? = null,
    val outsideGeofenceDate: Date? = null,
    /** The item's place, which the item barcode scan's location event names. */
    val locationId: Int? = null,
) : Parcelable {
    /** The number that a row shows: the model number, else the tool number. */
    fun displayNumber(): String = modelNumber?.takeIf { it.isNotBlank() } ?: toolNumber.orEmpty()
}
