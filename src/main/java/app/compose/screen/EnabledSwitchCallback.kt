/*
 * Builds a callback that writes the picked index into the shared state and drops the string.
 */
package app.compose.screen

import androidx.compose.runtime.MutableState

internal fun EnabledSwitchCallback(selectedIndex: MutableState<Int>): (Int, String) -> Unit = { index, _ ->
    selectedIndex.value = index
}
