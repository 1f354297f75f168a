/*
 * Attaches one divider decoration per call to a RecyclerView.
 */
package dividers

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** Draws [drawableRes] between the list's rows, in [orientation]. */
fun RecyclerView.addDivider(drawableRes: Int, orientation: Int) {
    val divider = DividerItemDecoration(context, orientation)
    // A resource that resolves to no drawable keeps the decoration's theme default divider.
    ContextCompat.getDrawable(context, drawableRes)?.let { divider.setDrawable(it) }
    addItemDecoration(divider)
}
