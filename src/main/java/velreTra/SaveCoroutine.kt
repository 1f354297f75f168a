/*
 * Suspend callable that runs the view model's duplicate serial number check on a value computed
 * from the labels.
 */
package velreTra

class SaveCoroutine(
    private val viewModel: VelreTraViewModel, private val labels: List<String>
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.checkForDuplicateSerialNumber(
            N9.w_2.m0(labels)
        )
    }
}
