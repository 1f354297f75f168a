package com.ralvalia.onekey.openlink.connected.refactor.tool.nextgendatalogger

import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

/** The data log of a connected tool: whether the tool keeps one, and how its sync with the backend goes. */
interface NextGenDataLoggerComponent {
    val state: Flow<State>

    /** The tool keeps a data log ([enabled]), whose sync is in [syncState]. */
    data class State(val enabled: Boolean, val syncState: SyncState)

    /** How the sync of the tool's events goes, as `syncStateFlow` makes it from the sync engine's. */
    sealed class SyncState {
        /** No sync ran. */
        data object None : SyncState()

        /** The backend holds every event of the tool. */
        data object UpToDate : SyncState()

        /** The sync ended with its events uploaded. */
        data object Complete : SyncState()

        /** The sync ended with an error. */
        data object FinishedWithError : SyncState()

        /** [progress] of [total] events are read; [remaining] is the time still needed, when it can be told. */
        data class InProgress(val progress: Int, val total: Int, val remaining: Duration?) : SyncState()
    }
}
