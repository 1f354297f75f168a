package onekey.openlink.lorvovel.compose.ui.connected

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.security.ApplyDefaultModeSettings
import app.ui.security.ItemState
import app.ui.security.ModeLibraryClickedAction
import app.ui.security.showItemInfo
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen4ModedTool
import devices.DeviceIds
import settings.AdvancedSettingsGroup

/**
 * The connected tool's screen below its bar: whether the tool is connected, what it is and runs, its alerts, its table
 * (its details, its lock and its blink),
 * a moded tool's mode library and the reset of its modes to their default settings, its advanced settings, its update card.
 */
@Composable
fun EvnoRelContent(
    viewModel: EvnoRelViewModel,
    state: EvnoRelViewModel.State,
    paddingValues: PaddingValues,
    updateCard: (@Composable () -> Unit)?,
) {
    Column(Modifier.padding(paddingValues).padding(16.dp)) {
        Text(
            stringResource(if (state.connected) R.string.connected_tool_connected else R.string.connected_tool_disconnected),
            Modifier.testTag("connected_tool_connection"),
        )
        Row(stringResource(R.string.connected_tool_product), state.product.toHexString(4), "connected_tool_product")
        DeviceIds.serialNumber(viewModel.toolConnection.device)?.let {
            Row(stringResource(R.string.connected_tool_serial_number), it, "connected_tool_serial_number")
        }
        state.firmwareVersion?.let {
            Row(stringResource(R.string.firmware_version_label), it, "connected_tool_firmware_version")
        }
        Text(
            stringResource(R.string.connected_tool_alerts),
            Modifier.padding(top = 8.dp).testTag("connected_tool_alerts").clickable { viewModel.effect(viewModel.navigation.activeAlerts) },
        )
        // The tool's table: its info row (to its details), its lock switch and its blink.
        val details = viewModel.navigation.popAlerts
        Column(Modifier.padding(top = 8.dp)) {
            showItemInfo(
                ItemState(stringResource(R.string.info), hasInfo = details != null),
                locked = state.locked,
                showLockToggle = false,
                progress = state.identifyProgress,
                onInfoClicked = { details?.let(viewModel::effect) },
                onLockChanged = viewModel::applyLockState,
                onSettingsClicked = null,
                onIdentifyToolClicked = viewModel::identifyTool,
            )
        }
        if (viewModel.toolModesManager.hasModes) {
            Text(
                stringResource(R.string.connected_tool_default_modes),
                Modifier.padding(top = 8.dp).testTag("connected_tool_default_modes").clickable(onClick = ApplyDefaultModeSettings(viewModel)),
            )
        }
        if (viewModel.toolModesManager.hasModes) {
            Text(
                stringResource(R.string.connected_tool_mode_library),
                Modifier.padding(top = 8.dp).testTag("connected_tool_mode_library").clickable(onClick = ModeLibraryClickedAction(viewModel)),
            )
        }
        // A Gen4 moded tool whose data holds advanced settings (its recalibration timer) leads to them.
        val advanced = ((viewModel.toolConnection as? Gen4ModedTool<*>)?.toolData as? AdvancedSettingsGroup)?.advancedSettings.orEmpty()
        viewModel.navigation.advancedSettings?.takeIf { advanced.isNotEmpty() }?.let { effect ->
            Text(
                stringResource(R.string.advanced_settings_title),
                Modifier.padding(top = 8.dp).testTag("connected_tool_advanced_settings").clickable { viewModel.effect(effect) },
            )
        }
        updateCard?.invoke()
    }
}

@Composable
private fun Row(label: String, value: String, tag: String) {
    Text("$label: $value", Modifier.padding(top = 8.dp).testTag(tag))
}
