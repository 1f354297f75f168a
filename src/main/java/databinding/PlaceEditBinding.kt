/*
 * Holds the place edit screen's views under a ScrollView root: text entries, menu items for
 * division and dates, an image, texts and a delete button. It does no lookups itself, so the
 * caller must pass every view.
 */
package databinding

import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import onekey.base.ui.widget.MenuListItem
import onekey.shared.ui.TextEntry

/** The place edit screen's views, as PlaceEditFragment binds them. */
class PlaceEditBinding(
    private val rootView: ScrollView,
    val deleteButton: Button,
    val divisionItem: MenuListItem,
    val endDate: MenuListItem,
    val placeNameEntry: TextEntry,
    val placeImage: ImageView,
    val placeTypeText: TextView,
    val placeNameText: TextView,
    val jobNumberEntry: TextEntry,
    val startDate: MenuListItem,
    val makeEntry: TextEntry,
    val modelEntry: TextEntry,
    val yearEntry: TextEntry,
    val licensePlateEntry: TextEntry,
    val tvRentalRateSheetInfo: TextView,
) : ViewBinding {
    /**
     * The return type is inferred as ScrollView, so callers get the scroll view without a cast.
     */
    override fun getRoot() = rootView
}
