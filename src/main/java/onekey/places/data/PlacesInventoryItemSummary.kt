package onekey.places.data

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/** A row of an audit summary's list: an item of the place's inventory ([PlacesInventoryItem]) as the list shows it. */
@Parcelize
data class PlacesInventoryItemSummary(
    val id: Int,
    val modelNumber: String?,
    val description: String?,
    val serialNumber: String?,
    val imageSource: String?,
    val isMilwaukee: Boolean,
    val lastSeenDate: Date?,
    /** Where the item is assigned, for an item found at a place that doesn't hold it. */
    val assignedTo: String?,
) : Parcelable
