/*
 * Runs PurchaseInfoCoroutine as the transform for the tapped group. The same group key is both the
 * lookup key and the coroutine's argument.
 */
package velreTra

import velreTra.VelreTraViewModel.GroupKey

class PurchaseInfoClickFunction(
    private val viewModel: VelreTraViewModel,
) : Function1<GroupKey, Unit> {
    override fun invoke(p1: GroupKey) {
        viewModel.setGroupStateFor(
            key = p1,
            transform = PurchaseInfoCoroutine(
                viewModel = viewModel,
                groupKey = p1,
            ),
        )
    }
}
