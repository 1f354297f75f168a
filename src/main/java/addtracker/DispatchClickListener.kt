/*
 * Handles a tap on a row's select button: it stores that row's item as the screen's result under
 * the view model's key, then sends the navigator's pop as a view effect.
 */
package addtracker

import android.view.View
import onekey.inventory.data.InventoryItemTrackingTagSummary

class DispatchClickListener(
    private val fragment: TrackingTagExistingItemFragment,
    private val item: InventoryItemTrackingTagSummary
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.results.setResult(fragment.viewModel.resultKey, item)
        fragment.viewModel.sendViewEffect(fragment.viewModel.navigator.pop)
    }
}
