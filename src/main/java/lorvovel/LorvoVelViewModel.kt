package lorvovel

import androidx.lifecycle.ViewModelProvider
import app.lorvovel.LorvoVelNavigation
import app.profiles.dao.ToolProfileDao
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.DtwTool
import device.connection.LockCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lanrilin.DtwEventItem
import modes.ModeAddress2
import screenstate.ScreenStateMessage

/** The state of the connected tool's events screen ([LorvoVelFragment]). */
interface LoginViewModel : BaseViewModel.ViewState {
    val isRefreshing: Boolean
    val screenState: Any
}

/** The screen's content: its events, or the message that the tool has recorded none. */
sealed interface LorvoVelScreenState {
    object Events : LorvoVelScreenState

    object NoEvents : LorvoVelScreenState, ScreenStateMessage {
        override val iconSource = R.drawable.empty_icon
        override val titleText = R.string.tool_events_empty_title
        override val descriptionText = R.string.tool_events_empty_description
    }
}

/** How an event's row shows it. */
data class ToolItemUi(val iconRes: Int, val title: String, val subtitle: String, val description: String)

/** The header of a group's first event, which stands apart from the group above ([Different]), or a continued group's ([Same]). */
enum class HeaderStyle(val marginRes: Int, val showHeader: Boolean) {
    Different(R.dimen.tool_event_group_margin, true),
    Same(R.dimen.tool_event_same_group_margin, false),
}

/** The events that a digital torque wrench ([DtwTool]) recorded, for its mode [modeAddress]. */
open class LorvoVelViewModel(
    private val toolProfiles: ToolProfileDao,
    private val resourceProvider: ResourceProvider,
    val navArgs: LorvoVelNavigation,
    private val lorvoVelSummaries: LorvoVelSummaries,
    coroutineScope: CoroutineScope,
    private val tool: DtwTool?,
    private val modeAddress: ModeAddress2,
) : BaseViewModel<LoginViewModel>(coroutineScope) {

    override val viewState = ViewStateImpl()

    inner class ViewStateImpl : LoginViewModel {
        override var isRefreshing by ObservableViewState(false)
        override var screenState: Any by ObservableViewState(screenStateOf(tool?.numberOfRecords?.value))
    }

    private fun screenStateOf(records: Int?): LorvoVelScreenState =
        if ((records ?: 0) > 0) LorvoVelScreenState.Events else LorvoVelScreenState.NoEvents

    init {
        onRefresh()
    }

    /** Reads again how many events the tool holds: the tool's sync reads its record count into its state. */
    fun onRefresh() {
        viewState.isRefreshing = true
        launch {
            tool?.toolSync?.sync(LockCode.LOW)?.join()
            withContext(Dispatchers.Main) {
                viewState.screenState = screenStateOf(tool?.numberOfRecords?.value)
                viewState.isRefreshing = false
            }
        }
    }

    /** An event has no screen of its own: its row shows what the tool holds for it. */
    fun onEventClicked(model: DtwEventItem) = Unit

    /** A control summary has no screen of its own: its row, among the [shown] rows, shows what the tool holds for it. */
    fun onSummaryClick(shown: List<ControlSummary?>, summary: ControlSummary) = Unit

    fun toToolItemUi(model: DtwEventItem) = ToolItemUi(
        iconRes = if (model.passed) R.drawable.ic_green_check else R.drawable.ic_error,
        title = model.name,
        subtitle = resourceProvider.getString(R.string.tool_event_torque, model.measuredTorque, model.targetTorque),
        description = resourceProvider.getString(if (model.passed) R.string.tool_event_passed else R.string.tool_event_failed),
    )

    /** Makes the view model of a tool's screen; the tool's global mode unless a mode is given. */
    interface Factory {
        fun create(tool: DtwTool?, modeAddress: ModeAddress2 = ModeAddress2.Global): ViewModelProvider.Factory
    }
}
