/*
 * Shows a button label in the current MaterialTheme primary color.
 */
package alertdialog

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun DialogButtonText(text: String) {
    Text(text = text, color = MaterialTheme.colors.primary)
}
