package addtracker

import androidx.fragment.app.Fragment
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Stands in for the first commit's pending/addtracker/TrackingTagExistingItemFragment.kt (its view
 * model, contract and layouts are held by no file): the choice of an item for a tracking tag that the
 * item detail's navigator opens (trackableItemAction), with the key it reports under; it shows nothing.
 */
class TrackingTagExistingItemFragment(val existingItemResultKey: ResultKeyGroup<*>) : Fragment() {
    fun interface FragmentFactory {
        fun create(existingItemResultKey: ResultKeyGroup<*>): TrackingTagExistingItemFragment
    }
}
