package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import onekey.base.ui.view.EmptyStateView

/** The view binding of layout fragment_item_summaries (a person's inventory list), as the fragment binds it. */
class FragmentItemSummariesBinding(
    private val rootView: ConstraintLayout,
    val emptyState: EmptyStateView,
    val rvItemSummaries: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
