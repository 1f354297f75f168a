/*
 * Returns the item groups of the Compose state's current value, read on every call.
 */
package velreTra

import androidx.compose.runtime.State

class StateValueGetter(
    private val state: State<VelreTraViewModel.State>,
) : Function0<Any?> {
    override fun invoke(): Any? = state.value.itemGroups
}
