/*
 * Lays out a row with a switch first and, only when an icon is given, a clickable tinted icon
 * after it.
 */
package app.stepper

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.theme.IconTint
import app.ui.components.ColorPalette
import app.util2.Utils

@Composable
fun RowScope.PrecedingIconRowContent(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier,
    enabled: Boolean,
    icon: Painter?,
    onIconClick: () -> Unit
) {
    // The switch colours come from the current palette: accent, disabled and the palette's switch
    // colour, combined through Utils.resolveColors.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = Utils.resolveColors(
            ColorPalette.current.accent,
            ColorPalette.current.disabled,
            ColorPalette.switchColor(),
            ColorPalette.current.disabled
        )
    )
    // With a null icon nothing follows the switch and onIconClick is never called.
    icon?.let {

        // The tint is set by providing IconTint as the content colour, which the Icon inside picks
        // up; a null content description leaves the icon without spoken text.
        CompositionLocalProvider(LocalContentColor provides IconTint) {
            IconButton(onClick = onIconClick) {
                Icon(painter = it, contentDescription = null)
            }
        }
    }

}
