package education

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import firmware.update.UpdateInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import onekey.data.primitive.Mpbid

/**
 * The tool update's view model ([ConnectToUpdateFragment]): the tool to connect, from the screen's arguments
 * (`mpbid`, `initial_update_info`), the step of its link, and the screen's close.
 */
class Navigator(handle: SavedStateHandle) : ViewModel() {

    /** The rows that tell which tool is updated. */
    data class DeviceInfo(val title: String?, val model: String?, val serialNumber: String?, val firmwareVersion: String?)

    data class NavState(val screen: MaterialScreenState, val deviceInfo: DeviceInfo?)

    /** The link to the tool: each [reset] starts a new attempt. */
    class Connection {
        var attempt = 0
            private set

        fun reset() {
            attempt++
        }
    }

    val connection = Connection()

    private val mutableState = MutableStateFlow(
        NavState(MaterialScreenState(MaterialScreenState.STEP_CONNECTING, null), deviceInfo(handle.get("mpbid"), handle.get("initial_update_info")))
    )
    val navState: StateFlow<NavState> = mutableState

    private val mutableDismissEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** One event each time the screen is to close. */
    val dismissEvents: SharedFlow<Unit> = mutableDismissEvents

    fun setState(screen: MaterialScreenState) = mutableState.update { it.copy(screen = screen) }

    fun dismiss() {
        mutableDismissEvents.tryEmit(Unit)
    }

    /** The link isn't held while the screen is away: it starts over when the screen comes back. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) connection.reset()
    }

    private fun deviceInfo(mpbid: Mpbid?, update: UpdateInfo?) =
        if (mpbid == null && update == null) null
        else DeviceInfo(update?.notes, update?.productId?.toString(), mpbid?.toString(), update?.versionName)
}
