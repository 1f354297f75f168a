package advancedsettings

import alertdialog.DialogState
import androidx.lifecycle.ViewModelProvider
import app.nav.core.NavigationEffects
import app.sync.BaselineTool
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen4ModedTool
import firebase.FirebaseLogger
import mvi.MviViewModel
import recalibration.RecalibrationTimerComponent
import scopes.ViewModelCoroutineScope
import settings.AdvancedSettingsGroup
import settings.SettingEntry

/**
 * The connected tool's advanced settings ([AdvancedSettingsFragment]): a recalibration timer for each timed setting
 * of a Gen4 moded tool's data; another tool has none. The timers' dialogs come to this screen.
 */
class AdvancedSettingsViewModel(
    coroutineScope: ViewModelCoroutineScope,
    tool: BaselineTool,
    resourceProvider: ResourceProvider,
    firebase: FirebaseLogger,
) : MviViewModel<AdvancedSettingsViewModel.State>(coroutineScope, State) {

    /** The screen holds no state of its own: its timers hold theirs. */
    object State

    val recalibrationTimers: List<RecalibrationTimerComponent> = (tool as? Gen4ModedTool<*>)?.let { gen4 ->
        (gen4.toolData as? AdvancedSettingsGroup)?.advancedSettings.orEmpty().filterIsInstance<SettingEntry.TimedSetting>().map { setting ->
            RecalibrationTimerComponent(coroutineScope, firebase, gen4, setting) { build -> effect(build(resourceProvider, DialogState())) }
        }
    }.orEmpty()

    /** Back leaves this screen. */
    val pop = NavigationEffects.createPopBackStackEffect(AdvancedSettingsFragment::class)

    /** Makes the screen's view model factory. */
    fun interface Factory {
        fun create(): ViewModelProvider.Factory
    }
}
