/*
 * Renders the charge-rate table for a connected device: a charge-rate picker, a remaining-runtime
 * row and a save-charge-rate switch. Labels and current values come from state.info, and user
 * choices leave through the callbacks. The picker also keeps its own selected index, so a new
 * choice shows at once, before new state arrives. Both interactive rows are disabled while
 * state.isLocked is true.
 */
package fenbeza.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.BrateFenIndicatorStatus
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel
import rows.DetailRow
import rows.PrecedingIconRow
import rows.SwitchRow
import table.Table

@Composable
fun ChargeRateSection(
    onChargeRateClicked: (Int) -> Unit,
    onChargeRateInformationIconClicked: () -> Unit,
    onSaveChargeRateInformationIconClicked: () -> Unit,
    onSaveChargeRateChecked: (Boolean) -> Unit,
    state: EvnoRelViewModel.BrateFenConnectedState,
) {
    val info = state.info
    // Labels are the item names. The picker reports a position in this list, and
    // onChargeRateClicked receives that index, not the name.
    val chargeRateOptions = info.chargeRateItems.map { it.name }
    // Falls back to the first option when the current rate is not among the options.
    var selectedChargeRateIndex by
        remember(chargeRateOptions, info.adjustableChargeRate) {
            // The remember is keyed on the options and the rate, so this index is recomputed when
            // either changes. An indexOf result of -1 becomes 0.
            mutableIntStateOf(chargeRateOptions.indexOf(info.adjustableChargeRate).takeIf { it >= 0 } ?: 0)
        }
    // Shows the device's runtime value only while the indicator is On; any other status shows the
    // no-tool text. The value may still be null, which the detail row below handles.
    val runtime =
        if (info.indicatorStatus == BrateFenIndicatorStatus.On) {
            info.runtimeOrTimeUntilChargedValue
        } else {
            stringResource(R.string.no_tool_connected)
        }

    Table(
        header = { Text(text = stringResource(R.string.charge_rate)) },
        footer = { Text(text = stringResource(R.string.charge_rate_footer)) },
    ) {
        // With options ["Low", "High"] and adjustableChargeRate "High", the picker starts at 1.
        // Picking 0 sets the local index first, then calls onChargeRateClicked(0). If the rate
        // later changes, the keyed remember recomputes the index.
        PrecedingIconRow(
            title = stringResource(R.string.selected_charge_rate),
            {},
            selectedIndex = selectedChargeRateIndex,
            onOptionSelected = { index ->
                selectedChargeRateIndex = index
                onChargeRateClicked(index)
            },
            options = chargeRateOptions,
            icon = painterResource(id = R.drawable.ic_connected_tab_info),
            chevronIcon = painterResource(id = R.drawable.ic_info_filled),
            enabled = !state.isLocked,
            onSecondaryIconClick =
                remember(onChargeRateInformationIconClicked) {
                    { onChargeRateInformationIconClicked() }
                },
            testTag = "preceding_icon_row_title",
        )

        // A null runtime falls back to the same no-tool text used when the indicator is off.
        DetailRow(
            title = stringResource(R.string.remaining_run_time_while_charging_title),
            subtitle = runtime ?: stringResource(R.string.no_tool_connected),
            icon = painterResource(id = R.drawable.ic_time),
        )

        // Unlike the picker, checked is read straight from info with no local copy, so the switch
        // follows the caller's state. It is enabled only when persistent charge is enabled and the
        // state is not locked.
        SwitchRow(
            title = stringResource(R.string.save_charge_rate),
            {},
            checked = info.adjustablePersistentChargeChecked,
            onCheckedChange = onSaveChargeRateChecked,
            icon = painterResource(id = R.drawable.ic_info),
            enabled = info.adjustablePersistentChargeEnabled && !state.isLocked,
            chevronIcon = painterResource(id = R.drawable.ic_info_filled),
            onSecondaryIconClick =
                remember(onSaveChargeRateInformationIconClicked) {
                    { onSaveChargeRateInformationIconClicked() }
                },
        )
    }
}
