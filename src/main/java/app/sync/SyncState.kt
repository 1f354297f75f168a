/*
 * Three sync states: idle, running, or finished with the loop's result.
 */
package app.sync

import result.Result

sealed class SyncState {
    data object Idle : SyncState()

    data object Running : SyncState()

    data class SyncResult(
        val result: Result<Unit>,
    ) :
        SyncState()
}
