/*
 * Shows one warning row explaining slow charging, with an info icon that forwards taps to the
 * given callback.
 */
package fenbeza.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import rows.SlowRow
import table.Table
import app.ui.components.ColorPalette

@Composable
fun SlowChargeRateInfo(
    onSlowChargeRateInformationIconClicked: () -> Unit,
) {
    Table {
        // The row's primary action is NoOpAction, which does nothing when invoked.
        SlowRow(
            title = stringResource(R.string.slow_charge_title),
            subtitle = stringResource(id = R.string.power_supply_slow_charge_info),
            NoOpAction,
            icon = painterResource(id = R.drawable.ic_warning),
            indicatorColor = ColorPalette.paletteColor28,
            chevronIcon = painterResource(id = R.drawable.ic_info_filled),
            onSecondaryIconClick =
                remember(onSlowChargeRateInformationIconClicked) {
                    // Keyed on the callback, so one InvokeAction wrapper is reused across
                    // recompositions. A different callback creates a new wrapper.
                    InvokeAction(onSlowChargeRateInformationIconClicked)
                },
        )
    }
}
