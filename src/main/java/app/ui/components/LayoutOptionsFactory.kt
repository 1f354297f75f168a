/*
 * Builds keyboard options for a password-type field, with no auto-capitalization and auto-correct
 * on. Only the IME action varies, defaulting to ImeAction.Default.
 */
package app.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

internal object LayoutOptionsFactory {
    fun create(
        imeAction: ImeAction = ImeAction.Default,
    ): KeyboardOptions =
        KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            autoCorrect = true,
            keyboardType = KeyboardType.Password,
            imeAction = imeAction,
        )
}
