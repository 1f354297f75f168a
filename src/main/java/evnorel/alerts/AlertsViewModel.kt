package evnorel.alerts

import alertdialog.DialogButton
import alertdialog.DialogState
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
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
 * leads ([navigator]); its support action shows what [selectedAlert] holds, the way to support.
 */
class AlertsViewModel(
    coroutineScope: ViewModelCoroutineScope,
    val navigator: AlertsDestination,
    resources: ResourceProvider,
    toolAlerts: ToolAlertProvider,
) : MviViewModel<ActiveAlertsState>(coroutineScope, ActiveAlertsState(emptyList())) {

    /** The tool's alerts to read; their actions' view effects come to this screen. */
    override val sourceFlows: List<Flow<*>> = listOf(
        toolAlerts.activeToolAlerts.map { build ->
            val alerts = build(::effect).filterIsInstance<EvnoRelInfoAlert>()
            setState { copy(evnoRelInfoAlertList = alerts) }
        }
    )

    /** How to reach support about the tool's alerts, shown when the person asks for support. */
    val selectedAlert: StateFlow<ViewEffect> = MutableStateFlow(
        DialogState(
            title = resources.getString(R.string.contact_support),
            message = resources.getString(R.string.contact_support_about_alerts),
            buttons = listOf(DialogButton(resources.getString(R.string.ok))),
        )
    )

    /** Makes the screen's view model factory. */
    fun interface Factory {
        fun create(): ViewModelProvider.Factory
    }
}
