/*
 * Draws a Material top bar whose navigation slot holds the caller's left icon, then a close button
 * only when onClose is non-null; the right-side icons fill the actions slot.
 */
package alertdialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A help screen's top bar: [screenName], a close button when [onClose] is given, and its icons. */
@Composable
fun HelpTopBar(
    screenName: String,
    onClose: (() -> Unit)?,
    leftSideIcon: @Composable () -> Unit,
    rightSideIcon: @Composable RowScope.() -> Unit,
    backgroundColor: Color,
) {
    // A null onClose shows no close button at all.
    TopAppBar(
        title = { Text(screenName) },
        navigationIcon = {
            leftSideIcon()
            if (onClose != null) IconButton(onClick = onClose) { Icon(Icons.Filled.Close, "close") }
        },
        actions = rightSideIcon,
        backgroundColor = backgroundColor,
    )
}
