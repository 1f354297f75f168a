/*
 * A sync is idle, syncing or failed, each a single object.
 */
package app.places.local

sealed class SyncState {
    object Idle : SyncState()
    object Syncing: SyncState()
    object Failed: SyncState()
}
