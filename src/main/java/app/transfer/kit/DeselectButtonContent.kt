/*
 * Draws the label of the bulk select/deselect button as a centered small bold caption. The text
 * comes from the shared items state, so the label follows whatever button name that state
 * currently holds.
 */
package app.transfer.kit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import app.ui.components.ColorPalette
import app.ui.components.Typography

class DeselectButtonContent(
    private val state: TransferKitItemsState,
) {

    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        // The test tag lets UI tests locate this label.
        Text(
            text = state.kitButtonName,
            modifier = Modifier
                .testTag("bulk_select_deselect_button_text"),
            color = ColorPalette.paletteColor2,
            textAlign = TextAlign.Center,
            style = Typography.CaptionStyles.captionSmallBold,
        )
    }
}
