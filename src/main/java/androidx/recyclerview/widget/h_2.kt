package androidx.recyclerview.widget

/** A one-column vertical list's layout manager, made without a context. */
class h_2 : StaggeredGridLayoutManager(1, VERTICAL)
