package velreTra

import j0.l1_2

class StateValueGetter(
    private val state: l1_2<VelreTraViewModel.State>,
) : Function0<Any?> {
    /**
     * Reads the current value on each call and returns only itemGroups.
     */
    override fun invoke(): Any? = state.value.itemGroups
}
