package firmware.update

import evnorel.FacilityMaintenanceAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import updatecard.UpdatesState

/** A connected tool's firmware update, as far as it went ([state]). */
class ToolFirmwareUpdate {
    private val updates = MutableStateFlow<UpdatesState>(UpdatesState.None)
    val state: StateFlow<UpdatesState> = updates

    fun isUpdateAvailable() = updates.value != UpdatesState.None

    /** Starts the update that is available, telling of it with [event]. */
    fun start(event: FacilityMaintenanceAnalytics) {}
}
