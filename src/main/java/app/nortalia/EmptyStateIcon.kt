/*
 * Draws the search icon for an empty state; with a null content description, accessibility
 * services treat it as decorative.
 */
package app.nortalia

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable

@Composable
fun EmptyStateIcon() {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = null
    )
}
