/*
 * Binds a view model to one setup of a moded tool and keeps that setup in step with the mode
 * settings the tool stores for the selected mode. onResume looks the setup up by the setup type's
 * command id, clears its pending settings, registers this object as its settings callback, runs
 * the two bound hooks, and then applies the stored settings or falls back. applySettings and
 * onSettingsResolved carry later settings through the same path. A failed memory-address write
 * raises a dialog whose buttons recover or resend the mode's settings. onCleared releases the
 * callback.
 */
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
import logging.LogSink
import logging.TaggedLogger
import modes.ModeAddress
import modesetup.ModedSetup

abstract class BaseSetupControlViewModel(
    protected val tool: ModedTool<*>,
    protected val selectedMode: ModeAddress,
    protected open val resourceProvider: ResourceProvider,
    coroutineScope: CoroutineScope
) : ActivityAwareViewModel<BaseViewModel.ViewState>(coroutineScope), SettingsCallback {

    /**
     * The setup type that this controller controls.
     */
    protected abstract val setupType: ModeType

    /**
     * Called once [setup] has been initialized.
     */
    protected abstract fun onSetupBound()

    /**
     * Called after [onSetupBound], before the initial settings are read.
     */
    protected open fun onSettingsBound() {}

    /**
     * Called when the view model is cleared and lets go of its setup.
     */
    protected open fun onSetupUnbound() {}

    public override fun onCleared() {
        super.onCleared()
        // The callback is cleared only while it still points at this instance, so a controller
        // that registered on the same setup later keeps its own; the lateinit check covers an
        // onResume that returned before binding.
        if (::setup.isInitialized && setup.settingsCallback === this) {
            setup.settingsCallback = null
        }
        onSetupUnbound()
    }

    /**
     * Called after settings are applied, or when no initial settings could be read for the mode.
     */
    protected abstract fun applyFallbackSettings()

    protected abstract val hostViewModel: SetupHost

    /**
     * Assigned only by a successful onResume; reading it earlier throws.
     */
    protected lateinit var setup: ModedSetup

    private val logger: LogSink by unsafeLazy {
        TaggedLogger("onekey.openlink.toolcontrol.ui.BaseSetupControlViewModel")
    }

    fun applySettings(adaptiveSetupSettings: AdaptiveSetupSettings) {
        // Always update the mode state before modifying the setup in the tool
        tool.modeState.update(selectedMode, adaptiveSetupSettings)
        // Settings flagged isTypeInit are swapped for the tool's defaults for the mode, or kept as
        // given when the tool returns none.
        val settings = if (adaptiveSetupSettings.isTypeInit) {
            tool.getDefaultAdaptiveSetupSettings(selectedMode) ?: adaptiveSetupSettings
        } else {
            adaptiveSetupSettings
        }
        // Settings of another type do not belong to this setup, so the setup resets to its own
        // defaults instead.
        if (settings.type == setupType) {
            setup.loadSettings(settings)
        } else {
            setup.applyDefault(setup.defaults)
        }
        // Runs after every apply, whichever branch was taken above.
        applyFallbackSettings()
    }

    override fun onSettingsResolved(adaptiveSetupSettings: AdaptiveSetupSettings) {
        // Apply the profile ID already known for the mode, if any
        val profileId = tool.modeState.getProfileIdForModeAddress(selectedMode)
        // When the mode state already holds a profile id, it is converted with toInt and copied
        // into the incoming settings; otherwise they pass through unchanged.
        val currentProfileSettings = profileId?.let {
            adaptiveSetupSettings.withProfileId(it.toInt())
        } ?: adaptiveSetupSettings
        applySettings(currentProfileSettings)
    }

    override suspend fun onResume() {
        // Without a ModedSetup for the command id, the method logs and returns early, so no
        // callback is registered and neither bound hook runs.
        setup = tool.getModedSetup(setupType.commandId) as? ModedSetup ?: run {
            if (logger.isLoggable(Log.ERROR, null)) {
                logger.log(
                    Log.ERROR,
                    null,
                    "Could not get setup type for $setupType using ${setupType.commandId}",
                    null
                )
            }
            return
        }
        // Pending settings are cleared before this object becomes the callback.
        setup.setPendingSettings(null)
        setup.settingsCallback = this

        // Both hooks run before any initial settings are read, so subclasses can prepare state
        // that applySettings and applyFallbackSettings rely on.
        onSetupBound()
        onSettingsBound()

        tool.modeState.getSettingsForModeAddress(selectedMode)?.let {
            applySettings(it)
        } ?: run {
            if (logger.isLoggable(Log.ERROR, null)) {
                logger.log(
                    Log.ERROR,
                    null,
                    "Could not read initial settings for mode at $selectedMode for setup ${setup.name}",
                    null
                )
            }
            // Reached without applySettings, so the mode state is not updated and the setup is
            // neither loaded nor reset here.
            applyFallbackSettings()
        }
    }

    /**
     * Shows a dialog to recover or reset the settings of [selectedMode] when writing
     * a memory address of the tool fails.
     */
    val writeErrorEvent: LiveEvent<Unit> = LiveEvent.map(tool.writeError) { commandType ->
        if (commandType == CommandType.WRITE_MEMORY_ADDRESS) {
            val provider = resourceProvider
            val title = provider.getString(R.string.mode_write_error_title)
            val buttons = listOf(
                DialogButton(provider.getString(R.string.mode_write_error_recover), onClick = {
                    val adaptiveSetupSettings = tool.recoverAdaptiveSetupSettings(selectedMode)
                    if (adaptiveSetupSettings != null) {
                        // Recovered settings of another type cannot be loaded into this setup, so
                        // the host is asked to refresh instead.
                        if (adaptiveSetupSettings.type == setupType) {
                            applySettings(adaptiveSetupSettings)
                        } else {
                            sendViewEffect(hostViewModel.refresh)
                        }
                    }
                }),
                DialogButton(provider.getString(R.string.item_detail_view_tag), onClick = {
                    tool.resendModeAdaptiveSetupSettings(selectedMode)
                })
            )
            // The title string is passed as the message, and the dialog cannot be cancelled, so
            // one of the two buttons must be chosen.
            sendViewEffect(DialogState(message = title, buttons = buttons, cancelable = false))
        }
    }
}
