/*
 * Draws the QR scanner icon with a content description from the cdescOpenSearch string resource,
 * so screen readers announce it.
 */
package app.nortalia

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun ScannerIconContent() {
    Icon(
        imageVector = Icons.Default.QrCodeScanner,
        contentDescription = stringResource(R.string.cdescOpenSearch)
    )
}
