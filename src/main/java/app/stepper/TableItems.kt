/*
 * Provides table rows that hold a full-width, pill-shaped button whose colours follow a
 * ButtonStyle, plus a text-only shortcut. ClickableTableItem wraps the button in an Item with an
 * optional label; TableCalloutButton builds Text content from a string and delegates to it.
 */
package app.stepper

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.Item
import app.ui.components.LocalColorPalette
import app.ui.components.TableScope

/**
 * enabled defaults to isEnabled() from the TableScope receiver, evaluated at each call, unless the
 * caller passes a value.
 */
@Composable
fun TableScope.ClickableTableItem(
    onClick: () -> Unit,
    style: ButtonStyle = ButtonStyle.Outline,
    enabled: Boolean=isEnabled(),
    label: String? = null,
    content: @Composable RowScope.() -> Unit
): Unit {
    // The optional label goes to Item, and the button fills the item's content.
    Item(label = label) {
        // Button colours picked by the declaration order of the style
        val colors = when (style.ordinal) {
            // Ordinal 0: outlined colours with a surface background, accent content and the
            // disabled colour for disabled content.
            0 -> ButtonDefaults.outlinedButtonColors(
                backgroundColor = MaterialTheme.colors.surface,
                contentColor = LocalColorPalette.current.accent,
                disabledContentColor = LocalColorPalette.current.disabled
            )
            // Ordinal 1: filled colours with an accent background and surface-coloured content;
            // when disabled the background turns to the disabled colour while the content keeps
            // the surface colour.
            1 -> ButtonDefaults.buttonColors(
                backgroundColor = LocalColorPalette.current.accent,
                contentColor = MaterialTheme.colors.surface,
                disabledBackgroundColor = LocalColorPalette.current.disabled,
                disabledContentColor = MaterialTheme.colors.surface
            )
            // Ordinal 2: text-button colours matching ordinal 0; any higher ordinal throws
            // NoWhenBranchMatchedException.
            2 -> ButtonDefaults.textButtonColors(
                backgroundColor = MaterialTheme.colors.surface,
                contentColor = LocalColorPalette.current.accent,
                disabledContentColor = LocalColorPalette.current.disabled
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // Every elevation is zero, so the button stays flat in every state; RoundedCornerShape(50)
        // rounds the corners by half the size, which gives pill-shaped ends.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp
            ),
            shape = RoundedCornerShape(50),
            colors = colors,
            content = content
        )
    }
    }
/**
 * Shortcut that shows the string as plain button text; the style, enabled and label defaults match
 * ClickableTableItem's.
 */
@Composable
fun TableScope.TableCalloutButton(content: String, onClick: () -> Unit, style: ButtonStyle = ButtonStyle.Outline, enabled: Boolean=isEnabled(), label: String? = null): Unit{
    // Named arguments pass each value through unchanged, with only the string wrapped in a Text
    // composable.
    ClickableTableItem(content = { Text(content) }, style = style,  onClick = onClick, enabled = enabled, label = label)

   }
