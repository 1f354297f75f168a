package evnorel.alerts

import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.EvnoRelInfoAlert
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.ToolAlertProvider
import effects.ViewEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import mvi.MviViewModel
import scopes.ViewModelCoroutineScope

/**
 * The connected tool's alerts screen ([AlertsScreen]): the alerts that the tool reports now ([ToolAlertProvider]), and where the screen
 * leads ([navigator]); its support action opens what [selectedAlert] holds, the support page.
 */
class AlertsViewModel(
    coroutineScope: ViewModelCoroutineScope,
    val navigator: AlertsDestination,
    toolAlerts: ToolAlertProvider,
) : MviViewModel<ActiveAlertsState>(coroutineScope, ActiveAlertsState(emptyList())) {

    /** The tool's alerts to read; their actions' view effects come to this screen. */
    override val sourceFlows: List<Flow<*>> = listOf(
        toolAlerts.activeToolAlerts.map { build ->
            val alerts = build(::effect).filterIsInstance<EvnoRelInfoAlert>()
            setState { copy(evnoRelInfoAlertList = alerts) }
        }
    )

    val selectedAlert: StateFlow<ViewEffect> = MutableStateFlow(navigator.support)

    /** Makes the screen's view model factory. */
    fun interface Factory {
        fun create(): ViewModelProvider.Factory
    }
}
