/*
 * Returns, rather than draws, a TableScope content lambda showing a power supply detail row whose
 * subtitle is the given title.
 */
package fenbeza.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import rows.DetailRow
import table.TableScope

internal fun PowerSupplyTitleCell(
    title: String,
): @Composable TableScope.() -> Unit = {
    DetailRow(
        title = stringResource(id = R.string.power_supply_title),
        subtitle = title,
        icon = painterResource(id = R.drawable.ic_account),
    )
}
