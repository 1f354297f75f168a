/*
 * Builds the existing-item fragment for a given result key group. It takes the fragment's Results
 * from the provider and puts the key into the fragment's arguments.
 */
package addtracker

import androidx.core.os.bundleOf
import onekey.base.ui.navigation.results.ResultKeyGroup

class FactoryImpl(
    val fragmentProvider: FragmentProvider
) : TrackingTagExistingItemFragment.FragmentFactory {
    override fun create(existingItemResultKey: ResultKeyGroup<*>): TrackingTagExistingItemFragment {
        // This string must equal EXISTING_ITEM_RESULT_KEY_PARAM, which the fragment reads; if they
        // differ, the fragment's result key lookup throws.
        val fragmentArguments = bundleOf(
            Pair("tracking_tag_existing_item_result_key_param", existingItemResultKey)
        )
        return TrackingTagExistingItemFragment(fragmentProvider.resultsProvider.get()).apply {
            arguments = fragmentArguments
        }
    }
}
