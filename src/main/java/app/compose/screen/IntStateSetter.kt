/*
 * A two-argument callback that writes the value into the wrapped Compose state and ignores the id.
 */
package app.compose.screen

import androidx.compose.runtime.MutableState

class IntStateSetter(
    private val state: MutableState<Int>
) : (Int, String) -> Unit {

    override fun invoke(value: Int, id: String) {

        state.value = value
    }
}
