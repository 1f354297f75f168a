/*
 * Shows the current note length next to the fixed maximum of 350.
 */
package app.transfer.create

import U.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun NoteLengthLabel(transferState: CreateTransferState) {
    Text(
        text = stringResource(R.string.transfer_kit_create_tag_note_value_length, transferState.noteValueLength, 350),
        modifier = Modifier.testTag("note_value_length"),
        color = ColorPalette.paletteColor8,
        style = Typography.HeadlineStyles.headlineMediumBold,
    )
}
