/*
 * Holds a lock callback and the locked state so that Content can render them as a
 * QuickInfoWidgets.LockToggle. The callback is passed through unchanged.
 */
package app.ui.security

import androidx.compose.runtime.Composable
import app.stepper.QuickInfoWidgets

class LockToggleContent(
    private val onLockChanged: (Boolean) -> Unit,
    private val locked: Boolean
) {
    @Composable
    fun Content() {
        QuickInfoWidgets.LockToggle(
            locked = locked,
            onCheckedChange = onLockChanged
        )
    }
}
