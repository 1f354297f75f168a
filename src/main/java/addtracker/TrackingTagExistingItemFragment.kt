package addtracker

import androidx.fragment.app.Fragment
import app.results.Results
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Stands in for pending/addtracker/TrackingTagExistingItemFragment.kt, in its shape (constructor,
 * FragmentFactory, argument key), until that file comes in: its view model and contract wait in pending/addtracker,
 * and its bindings, `ItemListAdapter` and `InventoryItemTrackingTagSummary` are held by no file. The choice of an item
 * for a tracking tag that the item detail's navigator opens (trackableItemAction); it shows nothing.
 */
class TrackingTagExistingItemFragment(
    val results: Results
) : Fragment() {

    interface FragmentFactory {
        fun create(existingItemResultKey: ResultKeyGroup<*>): TrackingTagExistingItemFragment
    }

    companion object {
        const val EXISTING_ITEM_RESULT_KEY_PARAM =
            "tracking_tag_existing_item_result_key_param"
    }
}
