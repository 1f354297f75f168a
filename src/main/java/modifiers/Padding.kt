/*
 * Compose shorthands that pad both horizontal edges, or both vertical edges, equally.
 */
package modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.horizontalPadding(padding: Dp) = padding(horizontal = padding)

fun Modifier.verticalPadding(padding: Dp) = padding(vertical = padding)
