package onekey.addflow.selecttracker

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.results.Results
import onekey.addflow.data.ProductSummary

/**
 * Placeholder for the add flows' tracker choice (part add-flows), which no file of the first commit
 * holds: only the members that the build's click dispatcher app.ui.listeners.ItemClickHandler
 * calls. Nothing in the build opens it; its navigator (pending/app/addflow/nav/ClaimFlowNavigatorImpl.kt)
 * waits in pending/.
 */
class SelectTrackerFragment : Fragment() {
    val viewModel = SelectTrackerViewModel(Results())

    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}

/**
 * Placeholder: the tracker choice's view model, with the one member that ItemClickHandler calls; it keeps the product
 * picked. Its factories (addtracker.SelectTrackerFactory, SelectTrackerViewModelFactory) hand it the screens' results.
 */
class SelectTrackerViewModel(results: Results) {
    private var product: ProductSummary? = null

    fun onProductClicked(summary: ProductSummary) {
        product = summary
    }
}
