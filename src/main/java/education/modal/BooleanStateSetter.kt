/*
 * Stores the new Boolean in the Compose state, then passes the stored value to the change
 * callback.
 */
package education.modal

import androidx.compose.runtime.MutableState

class BooleanStateSetter(val state: MutableState<Boolean>, val onExpandedChanged: (Boolean) -> Unit): (Boolean) -> Unit {
    override fun invoke(value: Boolean) { state.value = value; onExpandedChanged(state.value) }
}
