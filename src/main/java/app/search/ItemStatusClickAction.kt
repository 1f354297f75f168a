/*
 * Click handler that reports its row index to the callback first, then sets the expanded state to
 * false, so the callback still sees the state as it was.
 */
package app.search

import androidx.compose.runtime.MutableState

class ItemStatusClickAction(
    private val onClick: (Int) -> Unit,
    private val index: Int,
    private val expandedState: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        onClick(index)
        expandedState.value = false
    }
}
