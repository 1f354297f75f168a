package onekey.addflow.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A product found by the add flows' product search: the click dispatcher app.ui.listeners.ItemClickHandler
 * hands it to SelectTrackerFragment's view model, the tracker choice's AddTrackerViewModel lists its
 * [items], and the tracking tag's kit items show each item's [title], [subtitle] and image, with a
 * badge unless it is [hidden].
 */
@Parcelize
class ProductSummary(
    val items: List<ProductSummary> = emptyList(),
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String = "",
    val hidden: Boolean = false,
) : Parcelable {
    /** The [items] under the name that the kit's items read. */
    val productSummaries: List<ProductSummary> get() = items
}
