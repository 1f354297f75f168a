/*
 * A click listener that logs the item-type option click and then navigates to the "other item"
 * screen. It passes a string resource looked up through the BriveNex fragment's view model.
 */
package app.addflow.routing

import analytics.AnalyticsEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import onekey.addflow.brivenex.BriveNexFragment

class ItemTypeClickListener(
    private val view: ConstraintLayout,
    private val viewModelHolder: BriveNexFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The log call and the navigation both go through the view model's members, in that order.
        viewModelHolder.viewModel.apply {
            firebase.logEvent(AnalyticsEvent.ItemTypeOption.Clicked)
            navigate(navigation.openOtherItem(resourceProvider.getString(R.string.add_flow_item_type_other)))
        }
    }
}
