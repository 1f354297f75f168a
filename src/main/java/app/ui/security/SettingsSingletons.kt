/*
 * Shares one composable lambda that draws the material Settings icon. The icon gets a
 * string-resource description, the modifier returned by f_2.f(Modifier, 2) and
 * ColorPalette.paletteColor8.
 */
package app.ui.security

import androidx.compose.foundation.layout.f_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.R
import app.ui.components.ColorPalette
import d0.C1_2

object SettingsSingletons {
    val settingsIconLambda: @Composable () -> Unit = SettingsIconContent.instance

    object SettingsIconContent {
        /**
         * The lambda is created once, so every reader of settingsIconLambda gets the same object.
         */
        val instance: @Composable () -> Unit = {
            C1_2.b(
                Icons.Filled.Settings,
                x4.a_2.i(R.string.settings_icon_description),
                f_2.f(Modifier, 2),
                ColorPalette.paletteColor8
            )
        }
    }
}
