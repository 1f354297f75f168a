/*
 * Shows one table item with a mode badge and label on the leading side and caller content on the
 * trailing side, tinted by a color chosen from whether a dismiss action exists and is allowed; the
 * item is clickable only when dismissible is true and onDismiss is not null.
 */
package app.ui.modesummary

import app.ui.table.Item
import app.ui.table.LocalTableColors
import app.ui.table.TableScope
import app.ui.table.row.BaseRow
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

@Composable
fun TableScope.ModeNumberDialog(
    modeNumber: String,
    onDismiss: (() -> Unit)? = null,
    dismissible: Boolean = isEnabled(),
    title: String? = null,
    label: @Composable () -> Unit = {
        Text(stringResource(R.string.mode_number_label, modeNumber), Modifier.testTag("mode"))
    },
    content: @Composable () -> Unit
) = Item(
    title = title,
    onClick = if (dismissible) onDismiss else null
) {
    // the trailing content color depends on whether the item is clickable and enabled
    val contentColor = when {
        // A missing onDismiss takes precedence over dismissible, so with no callback the normal
        // color is used even when dismissible is false.
        onDismiss == null -> LocalTableColors.current.normal
        !dismissible -> LocalTableColors.current.disabled
        else -> LocalTableColors.current.clickable
    }
    BaseRow(
        leading = {
            ModeBadge(modeNumber, false)
            label()
        },
        trailing = {
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                content()
            }
        }
    )
}
