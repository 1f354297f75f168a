/*
 * A mutable holder for a RecyclerView layout manager and adapter, both null until assigned.
 */
package app.bindings

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewState {
    var layoutManager: RecyclerView.LayoutManager? = null
    var adapter: RecyclerView.Adapter<*>? = null
}
