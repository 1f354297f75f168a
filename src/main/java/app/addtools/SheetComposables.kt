package app.addtools

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Held as object values, so every recomposition of the dialog passes the same lambda instances.
 */
object SheetComposables {

    // Empty content for the screen's leading slot.
    val skipContent: @Composable () -> Unit = {}

    // Close icon shown inside the close button.
    val previewContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.close),
        )
    }
}
