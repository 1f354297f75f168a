/*
 * Lets a caller turn the view model's current screen state into a view effect, which is then
 * emitted through the same view model.
 */
package app.ui.security

import effects.ViewEffect
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel
import onekey.openlink.lorvovel.compose.ui.connected.MaterialScreenState

internal class EffectBuilderLambda(
    private val viewModel: EvnoRelViewModel,
) : ((MaterialScreenState) -> ViewEffect) -> Unit {
    override fun invoke(builder: (MaterialScreenState) -> ViewEffect) {
        viewModel.effect(builder(viewModel.screenState))
    }
}
