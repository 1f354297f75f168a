/*
 * Callable with no arguments that passes the navigation's navigationEffect() result to the view
 * model's effect.
 */
package velreTra

class EffectInvoker(private val viewModel: VelreTraViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.effect(viewModel.navigation.navigationEffect())
    }
}
