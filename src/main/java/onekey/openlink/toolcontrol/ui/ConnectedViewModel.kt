package onekey.openlink.toolcontrol.ui

import app.sync.BaselineTool
import app.viewmodel.BaseViewModel
import app.viewmodel.InitialFragmentViewModel
import effects.ViewEffect
import kotlinx.coroutines.CoroutineScope

/**
 * [ConnectedActivity]'s view model: the connected [tool] that the activity shows, which its screens (the setups,
 * the tool's lists) control, and the screen that the activity opens first.
 */
class ConnectedViewModel(
    coroutineScope: CoroutineScope,
    override val tool: BaselineTool,
    override val initialFragment: ViewEffect,
) : InitialFragmentViewModel<ConnectedViewModel.ViewState>(coroutineScope), ToolControlHost {

    override val viewState = ViewState()

    fun tool(): BaselineTool = tool

    fun currentTool(): BaselineTool = tool

    /** Carries no state. */
    class ViewState : BaseViewModel.ViewState
}
