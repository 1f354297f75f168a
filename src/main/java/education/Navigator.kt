package education

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import app.support.AppUtils
import com.ralvalia.onekey.core.CoreApplication
import device.Device
import effects.ViewEffect
import effects.ViewEffectSource
import firebase.FirebaseLogger
import firmware.update.UpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import onekey.data.primitive.Mpbid
import onekey.tools.moded.profiles.ToolProfileEntity
import ota.UpdateViewModel.UpdateViewState

/**
 * The tool update's view model ([ConnectToUpdateFragment], [showEducationScreen]): the tool to connect, from the
 * screen's arguments (`mpbid`, `initial_update_info`), the step of its link, the tool's saved profiles and the
 * screen's close.
 */
class Navigator(handle: SavedStateHandle) : ViewModel(), ViewEffectSource {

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

    /** A saved mode profile of the tool ([entity]), with the tool ([device]) while the app sees it. */
    data class Profile(val entity: ToolProfileEntity, val device: Device?)

    /** The title above the profiles. */
    data class Header(val title: String?)

    /**
     * What the profiles screen shows: the update ([appUpdateState]), whether the tool's mode suggestion is still to be
     * shown ([isSetupNeeded]), the profiles' load, their title and the profiles.
     */
    data class EducationState(
        val appUpdateState: UpdateViewState,
        val isSetupNeeded: Boolean,
        val isLoading: Boolean = false,
        val header: Header? = null,
        val profiles: List<Profile> = emptyList(),
    )

    private val graph = CoreApplication.instance.appComponent
    private val mpbid: Mpbid? = handle.get("mpbid")
    val analytics: FirebaseLogger = graph.screenTracker

    private val educationState = MutableStateFlow(
        EducationState(
            UpdateViewState(info = handle.get<UpdateInfo>("initial_update_info")),
            mpbid?.let { graph.educationSettings.getShouldShowModeSuggestion(it.productId) } ?: false,
        )
    )
    override val state: StateFlow<EducationState> = educationState
    override val coroutineScope: CoroutineScope get() = viewModelScope
    override val viewEffects: Flow<ViewEffect> = emptyFlow()

    /** Where the profiles screen signals that it is done: each event closes the screen ([dismissEvents]). */
    val completeEvents: MutableSharedFlow<Unit> get() = mutableDismissEvents

    /** The mode suggestion is seen: it doesn't show again for the tool's product. */
    fun onCloseEducation() {
        mpbid?.let { graph.educationSettings.dismissModeSuggestion(it.productId) }
        educationState.update { it.copy(isSetupNeeded = false) }
    }

    /** Loads the tool's saved profiles from the mode library, each with the tool when the app sees it nearby. */
    fun collectProfiles() {
        val mpbid = mpbid ?: return
        educationState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val device = graph.bluetoothScan.devices.first()[mpbid]
            val page = graph.toolProfiles.profilesPagingSource(mpbid.productId)
                .load(PagingSource.LoadParams.Refresh(null, Int.MAX_VALUE, false))
            val profiles = (page as? PagingSource.LoadResult.Page)?.data.orEmpty().map { Profile(it, device) }
            educationState.update {
                it.copy(isLoading = false, header = device?.let { d -> Header(AppUtils.getDisplayName(d)) }, profiles = profiles)
            }
        }
    }

    /** The profile that the screen sets up: the tool's first. */
    fun activeProfile(): Profile? = educationState.value.profiles.firstOrNull()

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
