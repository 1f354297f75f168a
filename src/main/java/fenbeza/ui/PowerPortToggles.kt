/*
 * Renders the power table: a main power switch plus AC and USB port switches, each reporting
 * changes through its own callback. The port switches depend on main power and show unchecked and
 * disabled whenever main power is off. All three show unchecked and disabled while the state is
 * locked.
 */
package fenbeza.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel
import rows.SwitchRow
import table.Table

@Composable
fun PowerPortToggles(
    onMainPowerChecked: (Boolean) -> Unit,
    onAcPortsChecked: (Boolean) -> Unit,
    onUsbPortsChecked: (Boolean) -> Unit,
    state: EvnoRelViewModel.BrateFenConnectedState,
) {
    Table(
        header = { Text(text = stringResource(R.string.power)) },
        footer = {
            val footerText = state.info.mainPowerFooterText
            if (footerText != null) {
                Text(
                    text = footerText,
                )
            }
        },
    ) {
        SwitchRow(
            title = stringResource(R.string.main_power),
            NoOpMainPowerAction,
            checked = state.info.mainPowerEnabled && !state.isLocked,
            onCheckedChange = onMainPowerChecked,
            icon = painterResource(id = R.drawable.ic_power),
            enabled = !state.isLocked,
        )

        SwitchRow(
            title = stringResource(R.string.ac_ports),
            NoOpAcPortsAction,
            checked = state.info.acPortsEnabled && state.info.mainPowerEnabled && !state.isLocked,
            onCheckedChange = onAcPortsChecked,
            icon = painterResource(id = R.drawable.power_plug_accent),
            enabled = state.info.mainPowerEnabled && !state.isLocked,
        )

        SwitchRow(
            title = stringResource(R.string.usb_ports),
            NoOpUsbPortsAction,
            checked = state.info.usbPortsEnabled && state.info.mainPowerEnabled && !state.isLocked,
            onCheckedChange = onUsbPortsChecked,
            icon = painterResource(id = R.drawable.ic_usb),
            enabled = state.info.mainPowerEnabled && !state.isLocked,
        )
    }
}
