package onekey.base.filter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays out the rows of an adapter of type [A] one under the other. */
class StickyHeadersLayoutManager<A : RecyclerView.Adapter<*>>(context: Context) : LinearLayoutManager(context)
