/*
 * Wraps a click callback in a composable icon button whose content is empty.
 */
package app.inventory.ui

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class ActionBarContent(private val onClick: () -> Unit) {

    @Composable
    operator fun invoke() {
        IconButton(onClick = onClick) {

        }
    }
}
