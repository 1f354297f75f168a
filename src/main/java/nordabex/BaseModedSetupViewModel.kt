package nordabex

import adaptive.AdaptiveSetupSettings
import adaptive.withProfileId
import alertdialog.DialogButton
import alertdialog.DialogState
import android.util.Log
import app.util.unsafeLazy
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import callbacks.SettingsCallback
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEvent
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import device.connection.CommandType
import ids.ModeType
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import modes.ModeAddress
import modesetup.ModedSetup
import onekey.openlink.toolcontrol.ui.ToolControlHost

/**
 * A [BaseModedSetupViewModel] controls a [ModedSetup] settings on a tool.
 * This supports the logic to initialize and update adaptive setup settings
 * on the setup.
 *
 * @param S [ModedSetup] type which is controlled by the implementing view model
 * @param selectedMode Active [ModeAddress]
 */
abstract class BaseModedSetupViewModel(
    protected val selectedMode: ModeAddress,
    coroutineScope: CoroutineScope,
    protected val resourceProvider: ResourceProvider
) : ActivityAwareViewModel<BaseViewModel.ViewState>(coroutineScope), SettingsCallback {

    /**
     * The setup type that this controller controls.
     */
    protected abstract val setupType: ModeType

    /**
     * Called after settings are applied, or when the mode has no settings.
     */
    protected abstract fun onSettingsBound()

    protected abstract val hostViewModel: SetupHost

    /**
     * Read again on every access. It is null when the activity view model is not a ToolControlHost
     * or its tool is not a ModedTool, and then every tool call below is skipped.
     */
    protected val tool: ModedTool<*>?
        get() = (activityViewModel as? ToolControlHost)?.tool as? ModedTool<*>
    lateinit var setup: ModedSetup

    /**
     * The mode state is updated before the setup changes. onSettingsBound runs after every apply.
     */
    private fun applySettings(adaptiveSetupSettings: AdaptiveSetupSettings) {
        // Always update the mode state before modifying the setup in the tool
        tool?.modeState?.update(selectedMode, adaptiveSetupSettings)
        val settings = if (adaptiveSetupSettings.isTypeInit) {
            tool?.getDefaultAdaptiveSetupSettings(selectedMode) ?: adaptiveSetupSettings
        } else {
            adaptiveSetupSettings
        }
        // Settings of another setup type reset the setup to its defaults.
        if (settings.type == setupType) {
            setup.loadSettings(settings)
        } else {
            setup.applyDefault(setup.defaults)
        }
        onSettingsBound()
    }

    override fun onSettingsResolved(adaptiveSetupSettings: AdaptiveSetupSettings) {
        // A profile id stored for the mode replaces the one in the resolved settings.
        val settings = tool?.modeState?.getProfileIdForModeAddress(selectedMode)?.let {
            adaptiveSetupSettings.withProfileId(it.toInt())
        } ?: adaptiveSetupSettings
        applySettings(settings)
    }

    /**
     * Shows a dialog to recover or reset the settings of [selectedMode] when writing
     * a memory address of the tool fails. Null while no moded tool is available.
     */
    val writeErrorEvent: LiveEvent<Unit>? by unsafeLazy {
        // Built once, on first read. If no moded tool exists then, this stays null even if one
        // appears later.
        tool?.let { currentTool ->
            LiveEvent.map(currentTool.writeError) { commandType ->
                if (commandType == CommandType.WRITE_MEMORY_ADDRESS) {
                    // The tool is read again when the event fires. Without a tool no dialog is
                    // shown.
                    val modedTool = tool
                    if (modedTool != null) {
                        val provider = resourceProvider
                        val title = provider.getString(R.string.mode_write_error_title)
                        val buttons = listOf(
                            DialogButton(provider.getString(R.string.mode_write_error_recover), onClick = {
                                val adaptiveSetupSettings = modedTool.recoverAdaptiveSetupSettings(selectedMode)
                                if (adaptiveSetupSettings != null) {
                                    // A recovered setup of another type needs a refresh
                                    if (adaptiveSetupSettings.type == setupType) {
                                        applySettings(adaptiveSetupSettings)
                                    } else {
                                        sendViewEffect(hostViewModel.refresh)
                                    }
                                }
                            }),
                            DialogButton(provider.getString(R.string.item_detail_view_tag), onClick = {
                                modedTool.resendModeAdaptiveSetupSettings(selectedMode)
                            })
                        )
                        sendViewEffect(DialogState(title = title, buttons = buttons))
                    }
                }
            }
        }
    }

    override suspend fun onResume() {
        // Resume stops early when there is no tool or no setup of the requested type, and setup
        // then stays uninitialized.
        setup = (tool?.getModedSetup(setupType.commandId) as? ModedSetup) ?: run {
            if (Logger.isLoggable(Log.ERROR, null)) {
                Logger.log(Log.ERROR, "Unable to create setup", null)
            }
            return
        }
        setup.setPendingSettings(null)
        setup.settingsCallback = this

        tool?.modeState?.getSettingsForModeAddress(selectedMode)?.let {
            applySettings(it)
        } ?: run {
            // With no stored settings only onSettingsBound runs, and the setup keeps its values.
            onSettingsBound()
        }
    }

    override fun removeListeners() {
        // Needed because onResume may have returned before setup was assigned.
        if (::setup.isInitialized) {
            setup.settingsCallback = null
        }
    }
}
