package app.sync

import kotlinx.coroutines.flow.Flow

/** The tools that the app is connected to, as they change. */
fun interface ToolSyncService {
    /** The connected tools, again each time one joins. */
    fun observeBaselineTools(): Flow<List<BleDevice>>
}
