/*
 * Builds a callback that stores the picked index and ignores the string argument.
 */
package app.compose.screen

import androidx.compose.runtime.MutableState

internal fun DisabledSwitchCallback(selectedIndex: MutableState<Int>): (Int, String) -> Unit = { index, _ ->
    selectedIndex.value = index
}
