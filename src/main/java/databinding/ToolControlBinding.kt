/*
 * Binds the tool_control layout: a SwipeRefreshLayout root holding the event RecyclerView and an
 * empty state view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.base.ui.view.EmptyStateView

/** The view binding of layout tool_control (lorvovel.LorvoVelFragment), as the build tools would generate it. */
class ToolControlBinding private constructor(
    private val rootView: SwipeRefreshLayout,
    val swipeRefresh: SwipeRefreshLayout,
    val rvEvents: RecyclerView,
    val emptyStateView: EmptyStateView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ToolControlBinding {
            // Inflating with attach false keeps the returned view as the layout's own root, so the
            // cast and the lookups apply to it rather than to parent. The cast throws
            // ClassCastException if the layout's root is another type.
            val root = inflater.inflate(R.layout.tool_control, parent, false) as SwipeRefreshLayout
            if (attachToParent) parent?.addView(root)
            // The root fills both rootView and swipeRefresh, since the refresh layout is the root.
            return ToolControlBinding(root, root, root.findViewById(R.id.rvEvents)!!, root.findViewById(R.id.emptyStateView)!!)
        }
    }
}
