/*
 * Works the same as IntStateSetter: it stores the value in the Compose state and ignores the id.
 */
package app.compose.screen

import androidx.compose.runtime.MutableState

class IntStateSetterAlt(
    private val state: MutableState<Int>
) : (Int, String) -> Unit {

    override fun invoke(value: Int, id: String) {

        state.value = value

    }
}
