/*
 * Runs ServiceDateCoroutine as the transform for the tapped group. The group key is passed both to
 * setGroupStateFor and to the coroutine.
 */
package velreTra

import velreTra.VelreTraViewModel.GroupKey

class ServiceDateClickFunction(
    private val viewModel: VelreTraViewModel,
) : Function1<GroupKey, Unit> {
    override fun invoke(p1: GroupKey) {
        viewModel.setGroupStateFor(
            key = p1,
            transform = ServiceDateCoroutine(
                viewModel = viewModel,
                groupKey = p1,
            ),
        )
    }
}
