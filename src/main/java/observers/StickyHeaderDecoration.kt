/*
 * On each draw over the list, walks back from the top visible row to the nearest header position,
 * binds it into one reused header binding and draws that at the list's top edge; if no header lies
 * at or above the top row, nothing is drawn.
 */
package observers

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Draws over the list's top the header of the nearest header row at or above the top row, made once from
 * [headerInflater] (with [root]'s inflater) and bound by [adapter].
 */
class StickyHeaderDecoration<H : ViewBinding>(
    private val adapter: StickyHeaderAdapter<H>,
    private val root: View,
    private val headerInflater: (LayoutInflater) -> H,
) : RecyclerView.ItemDecoration() {

    private var header: H? = null

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val top = parent.getChildAt(0) ?: return
        var position = parent.getChildAdapterPosition(top)
        if (position == RecyclerView.NO_POSITION) return
        // Example: with the top row at 7 and headers at 0 and 4, the walk stops at 4.
        while (position >= 0 && !adapter.showStickyHeader(position)) position--
        if (position < 0) return
        val binding = header ?: headerInflater(LayoutInflater.from(root.context)).also { header = it }
        val view = binding.root
        // A width of 0 means the header was never laid out, so it is measured and laid out even
        // when the binding reports no change.
        if (adapter.updateStickyHeader(binding, position) || view.width == 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED), 0, ViewGroup.LayoutParams.WRAP_CONTENT),
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        view.draw(canvas)
    }
}
