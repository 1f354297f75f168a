/*
 * Renders a toolbar icon button with empty content that forwards clicks to the stored callback;
 * being a RowScope extension, it can only be invoked inside a row.
 */
package app.inventory.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class ToolbarAddButton(private val onClick: () -> Unit) {

    @Composable
    operator fun RowScope.invoke() {
        // UI tests can locate the button by this exact tag.
        val modifier = Modifier.testTag("toolbar_add_button")
        IconButton(onClick = onClick, modifier = modifier) {

        }
    }
}
