/*
 * Applies a model-number edit to one group. It passes a ModelNumberChangeCoroutine holding the new
 * text to setGroupStateFor as that group's transform.
 */
package velreTra

import velreTra.VelreTraViewModel.GroupKey

class ModelNumberChangeFunction(
    private val viewModel: VelreTraViewModel,
) : Function2<GroupKey, String, Unit> {
    override fun invoke(p1: GroupKey, p2: String) {
        viewModel.setGroupStateFor(
            key = p1,
            transform = ModelNumberChangeCoroutine(
                viewModel = viewModel,
                modelNumber = p2,
            ),
        )
    }
}
