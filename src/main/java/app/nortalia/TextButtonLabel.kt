/*
 * Shows the uppercased manual_tool_id_ok label in paletteColor5 only while the view state enables
 * done; otherwise the row slot stays empty.
 */
package app.nortalia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.ColorPalette

@Composable
internal fun RowScope.TextButtonLabel(scannerState: NortaLiaViewState) {
    if (scannerState.isDoneEnabled) {
        Text(
            text = stringResource(R.string.manual_tool_id_ok).uppercase(),
            color = ColorPalette.paletteColor5
        )
    }
}
