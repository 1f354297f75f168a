/*
 * Draws the Material clear icon in the given tint with a localized content description, so screen
 * readers can announce it.
 */
package app.search

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

@Composable
fun ClearIcon(
    tint: Color
) {
    Icon(
        imageVector = Icons.Default.Clear,
        contentDescription = stringResource(R.string.search_clear_content_description),
        tint = tint,
    )
}
