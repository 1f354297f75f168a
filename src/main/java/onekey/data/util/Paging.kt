package onekey.data.util

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The action runs inside the map, so it fires again on every new PagingData emission.
 */
fun <T : Any> Flow<PagingData<T>>.onEmptyPageChanged(action: suspend (isEmpty: Boolean) -> Unit): Flow<PagingData<T>> {
    return map { pagingData ->
        // The generator inserts no separators; it only reports whether there are no items around the boundary
        pagingData.insertSeparators<T, T>(TerminalSeparatorType.FULLY_COMPLETE) { before: T?, after: T? ->
            action(before == null && after == null)
            null
        }
    }
}
