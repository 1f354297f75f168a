/*
 * Builds a callback that saves the picked index into state and ignores the option string.
 */
package app.compose.screen

import androidx.compose.runtime.MutableState

internal fun EnabledWithHelpSwitchCallback(selectedIndex: MutableState<Int>): (Int, String) -> Unit = { index, _ ->
    selectedIndex.value = index
}
