/*
 * Scans a map of results, hands the unread value under one key to a block launched in a scope, and
 * removes read entries from the shared Results.
 */
package app.results

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onekey.base.ui.navigation.results.ResultKey

/**
 * Hands the unread result stored under [key] to [block], launched in [scope], and removes
 * results that were already read.
 */
class OnResultCollector<T>(
    private val results: Results,
    private val key: ResultKey<T>,
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.(result: T) -> Unit
) {

    /**
     * Example: with A unread, B unread and C read, and key A, A is marked read, removed and given
     * to block, B is left untouched, and C is removed.
     */
    suspend fun collect(mapValue: Map<ResultKey<T>, ReadOnceValue<T>>) {
        for (keyT in mapValue.keys) {
            val rwValue = mapValue[keyT] ?: continue

            // An entry still unread but under a different key stays for its own collector.
            if (synchronized(rwValue) { rwValue.unread }) {
                if (keyT == key) {
                    val result = synchronized(rwValue) {
                        // Checked again inside the lock; if another thread read the value between
                        // the two synchronized blocks, this throws IllegalArgumentException.
                        require(
                            rwValue.unread
                        ) { "The value for $rwValue has already been read once." }
                        rwValue.unread = false
                        rwValue.value
                    }

                    results.resultMap.remove(keyT)
                    // collect returns without waiting for block, which runs in scope's context.
                    scope.launch {
                        block(result)
                    }
                }
            } else {
                results.resultMap.remove(keyT)
            }
        }
    }
}
