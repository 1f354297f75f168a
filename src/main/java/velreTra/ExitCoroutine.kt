/*
 * After leaving, pops back to the previous screen when state.popOnSave is true, and finishes
 * otherwise.
 */
package velreTra

import velreTra.VelreTraViewModel.State

class ExitCoroutine(
    private val viewModel: VelreTraViewModel,
) : Function1<State, Unit> {
    override fun invoke(state: State) {
        viewModel.effect(
            if (state.popOnSave) {
                viewModel.navigation.pop
            } else {
                viewModel.navigation.finish
            },
        )
    }
}
