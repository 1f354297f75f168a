package app.ui.listeners

import androidx.paging.ItemSnapshotList

/** A paged list's loaded rows (ItemSnapshotList.items), under the name that the click handler reads them by. */
val <T : Any> ItemSnapshotList<T>.e: List<T?> get() = items
