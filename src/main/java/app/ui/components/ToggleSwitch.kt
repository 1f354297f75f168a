/*
 * Wraps content in a MaterialTheme whose colours and type scale come from this package's default
 * objects. No switch is drawn here, only the supplied content, which is empty by default.
 */
package app.ui.components

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun ToggleSwitch(
    checked: Boolean = false,
    enabled: Boolean = false,
    content: @Composable () -> Unit = ComposableLambdaHolder.defaultContent
) {
    // checked selects the colors and enabled selects the typography, independently. Shapes always
    // come from DefaultSpacing.
    MaterialTheme(
        colors =
            if (checked) {
                // When checked, the colours come from the set named disabled, the dark one with
                // isLight false.
                TextFieldColorDefaults.disabledTextFieldColors
            } else {
                TextFieldColorDefaults.enabledTextFieldColors
            },
        typography =
            if (enabled.not()) {
                // With the defaults (checked false, enabled false), content gets
                // enabledTextFieldColors and the serif primaryTextStyles.
                TextStyleDefaults.primaryTextStyles
            } else {
                TextStyleDefaults.secondaryTextStyles
            },
        shapes = DefaultSpacing.spacings,
        content = content,
    )
}
