/*
 * Draws the error icon with a localized content description read from string resources, so screen
 * readers announce it.
 */
package app.nortalia

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun ErrorIconContent() {
    Icon(
        imageVector = Icons.Default.Error,
        contentDescription = stringResource(R.string.contentDescription_errorIcon)
    )
}
