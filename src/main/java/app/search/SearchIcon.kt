/*
 * Draws the Material search icon in the given tint, with a test tag and uneven horizontal padding:
 * 12dp before and 8dp after.
 */
package app.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun SearchIcon(
    tint: Color
) {
    // A null content description marks the icon as decorative, so accessibility services skip it.
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = null,
        modifier = Modifier
            .padding(start = 12.dp)
            .padding(end = 8.dp)
            .testTag("search_icon"),
        tint = tint,
    )
}
