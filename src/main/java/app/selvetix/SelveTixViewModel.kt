package app.selvetix

import androidx.lifecycle.ViewModelProvider
import app.core.coroutines.CoroutineScope2
import app.core.mode.ModeAddress2
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3HtiwTool

/** The view model of a Gen 3 high torque wrench's setup for the mode at [modeAddress], which leads on through [navigation]. */
class SelveTixViewModel(
    coroutineScope: CoroutineScope2,
    val resourceProvider: ResourceProvider,
    val navigation: SelveTixNavigation,
    val tool: Gen3HtiwTool<*>,
    val modeAddress: ModeAddress2
) : BaseViewModel<SelveTixViewModel.ViewState>(coroutineScope) {

    class ViewState : BaseViewModel.ViewState

    override val viewState = ViewState()

    /** Makes the factory of the view model for one tool and mode. */
    interface ViewModelFactoryProvider {
        fun createFactory(tool: Gen3HtiwTool<*>, modeAddress: ModeAddress2): ViewModelProvider.Factory
    }
}
