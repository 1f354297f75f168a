/*
 * Chooses between an outlined and a filled Material button that carries one text label, with an
 * optional compact padding.
 */
package app.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A button with a single text label, [outlined] (a border, no fill) or filled, [compact] (less padding) or not. */
@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,
    outlined: Boolean,
    compact: Boolean,
    onClick: () -> Unit,
) {
    // Compact gives 12 dp horizontal and 4 dp vertical padding; otherwise the Material default
    // content padding is used.
    val padding = if (compact) PaddingValues(horizontal = 12.dp, vertical = 4.dp) else ButtonDefaults.ContentPadding
    if (outlined) {
        // Both branches pass the same click, modifier, enabled flag, shape and padding, so only
        // the button style differs.
        OutlinedButton(onClick, modifier, enabled, shape = shape, contentPadding = padding) { Text(text) }
    } else {
        Button(onClick, modifier, enabled, shape = shape, contentPadding = padding) { Text(text) }
    }
}
