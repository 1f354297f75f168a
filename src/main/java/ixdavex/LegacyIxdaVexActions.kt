package ixdavex

import android.content.Intent
import android.provider.Settings
import app.modecontrol.ActiveTool
import effects.LoadState
import effects.intentEffect
import kotlinx.coroutines.CoroutineScope
import onekey.tools.legacy.tool.management.LegacyIxdaVexViewModel

/** The Bluetooth-off dialog's exit: the management disconnects the tool and closes. */
class IdentifyToolAction(private val viewModel: LegacyIxdaVexViewModel) : () -> Unit {
    override fun invoke() = viewModel.onNavigateBack()
}

/** The Bluetooth-off dialog's settings: the phone's Bluetooth settings open. */
class ToolControlsAction(private val viewModel: LegacyIxdaVexViewModel) : () -> Unit {
    override fun invoke() = viewModel.sendViewEffect(intentEffect(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)))
}

/** The error dialogs' OK, which only closes the dialog. */
internal typealias DisconnectDialogAction = alertdialog.EmptyAction
internal typealias PacketLimitDialogAction = alertdialog.EmptyAction

/**
 * Connects the management's tool again, when it isn't, and shows what the inventory holds of it; then takes the
 * spinner away.
 */
class ConnectToolCoroutine(private val viewModel: LegacyIxdaVexViewModel, private val tool: ActiveTool) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (tool.isReady.value != true) tool.connect()
        viewModel.updateToolTitle()
        viewModel.getToolDetails()?.let(viewModel::updateButtonVisibility)
        viewModel.sendViewEffect(LoadState.Hide)
    }
}
