package views

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import observers.StickyHeaderItemDecoration

/**
 * Draws the header of the list's top row over the list, so that it stays while its rows scroll (an
 * empty header isn't drawn): [createHeader] makes the header's view once, [bindHeader] finds its text in it.
 */
class StickyHeaderDecoration(
    private val provider: StickyHeaderItemDecoration.StickyHeaderProvider,
    private val createHeader: () -> TextView,
    private val bindHeader: (View) -> TextView,
) : RecyclerView.ItemDecoration() {

    private var header: TextView? = null

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val top = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(top)
        if (position == RecyclerView.NO_POSITION) return
        val text = provider.getHeaderTextForCurrentPosition(position)?.takeIf { it.isNotEmpty() } ?: return
        val view = header ?: createHeader().also { header = it }
        bindHeader(view).text = text
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED), 0, ViewGroup.LayoutParams.WRAP_CONTENT),
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(canvas)
    }
}
