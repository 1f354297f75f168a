/*
 * Writes an incoming String onto the screen's arrow button. Both casts, to String and to
 * HorizontalArrowButton, throw on any other type.
 */
package app.bindings

import onekey.shared.ui.HorizontalArrowButton
import screens.ScreenBindings

class ButtonValueUpdater(
    private val bindings: ScreenBindings
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val text = value as String
        val button = bindings.arrowButton as HorizontalArrowButton
        button.buttonValue = text
    }
}
