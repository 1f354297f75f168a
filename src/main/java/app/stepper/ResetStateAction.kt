/*
 * Callback that sets the given boolean state back to false each time it runs.
 */
package app.stepper

import androidx.compose.runtime.MutableState

class ResetStateAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
