/*
 * Value-change callback that writes each new text into the shared field state.
 */
package app.nortalia

import androidx.compose.runtime.MutableState

class TextChangeHandler(
    private val textState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        textState.value = it
    }
}
