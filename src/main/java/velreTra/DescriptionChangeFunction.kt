/*
 * Applies a description edit to one group. It passes a DescriptionChangeCoroutine holding the new
 * text to setGroupStateFor as that group's transform.
 */
package velreTra

import velreTra.VelreTraViewModel.GroupKey

class DescriptionChangeFunction(
    private val viewModel: VelreTraViewModel,
) : Function2<GroupKey, String, Unit> {
    override fun invoke(p1: GroupKey, p2: String) {
        viewModel.setGroupStateFor(
            key = p1,
            transform = DescriptionChangeCoroutine(
                viewModel = viewModel,
                description = p2,
            ),
        )
    }
}
