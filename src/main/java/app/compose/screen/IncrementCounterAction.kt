/*
 * Raises the integer held in a Compose state by one each time it is invoked.
 */
package app.compose.screen

import androidx.compose.runtime.MutableState

class IncrementCounterAction(private val counterState: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        counterState.value = counterState.value + 1
    }
}
