/*
 * Zero-argument callback that, when invoked, reads viewModel.navigation.pop and passes it to
 * viewModel.effect.
 */
package app.list.ui

class PopNavigationAction(
    val viewModel: MaterialTypeViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.effect(viewModel.navigation.pop)
    }
}
