package decoration

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** A line between the list's rows. */
fun RecyclerView.addDividers() = addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
