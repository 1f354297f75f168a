/*
 * Lowers a Compose integer state by one but stops at zero, so from 1 it becomes 0 and then stays
 * 0.
 */
package app.compose.screen

import androidx.compose.runtime.MutableState

class DecrementCounterAction(private val counterState: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        if (counterState.value == 0) return
        counterState.value = counterState.value - 1
    }
}
