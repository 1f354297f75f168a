package app.devicedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dorsaro.DorsaRo
import app.table.TableScope
import app.tablecell.ButtonStyle

/**
 * Table content with the button that opens the firmware selection.
 */
@Composable
internal fun TableScope.FirmwareSection(
    viewModel: ItemDetailRewriteViewModel,
    dorsaRo: DorsaRo,
) {
    // A new action is built on each composition, so the button opens the selection for the
    // firmware from the latest composition.
    ButtonStyle(
        text = stringResource(R.string.item_detail_select_firmware),
        onTap = FirmwareSelectedAction(viewModel, dorsaRo)
    )
}
