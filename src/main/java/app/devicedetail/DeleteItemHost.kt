package app.devicedetail

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.table.TableScope
import app.theme.DestructiveColor

/**
 * Table content that renders [DeleteItemDialog] with the destructive content color.
 */
@Composable
internal fun TableScope.DeleteItemHost(
    viewModel: ItemDetailRewriteViewModel
) {
    // Only DeleteItemDialog sees the destructive content color; the other tables keep the default.
    CompositionLocalProvider(LocalContentColor provides DestructiveColor) {
        DeleteItemDialog(viewModel)
    }
}
