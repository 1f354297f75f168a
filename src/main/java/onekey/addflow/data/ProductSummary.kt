package onekey.addflow.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A product found by the add flows' product search: the click dispatcher app.ui.listeners.ItemClickHandler
 * hands it to SelectTrackerFragment's view model, the tracker choice's AddTrackerViewModel lists its [items], and
 * the tracking tag's kit items show each item's [title], [subtitle] and image, with a badge unless it is [hidden].
 * The tracking tag's product search hands it on with its [manufacturerId].
 */
@Parcelize
class ProductSummary(
    val items: List<ProductSummary> = emptyList(),
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String = "",
    val hidden: Boolean = false,
    val name: String? = null,
    val modelNumber: String? = null,
    val description: String? = null,
    val kitItems: List<ProductSummary> = emptyList(),
    val quantity: Int = 1,
    val isKit: Boolean = false,
    val isTool: Boolean = false,
    val manufacturerId: Long? = null,
    /** The codes that the product search found it by (a QR scan's product). */
    val barcode: String? = null,
    val supportNumber: String? = null,
    val toolId: String? = null,
    val upc: String? = null,
) : Parcelable {
    /** The [title] under the name that the product search's navigation reads. */
    val displayName: String get() = title

    /** The [items] under the name that the kit's items read. */
    val productSummaries: List<ProductSummary> get() = items
}
