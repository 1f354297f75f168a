/*
 * When invoked, passes the navigator's newly created effect to model.effect.
 */
package app.screen

class EffectAction(
    val model: DebugInfoViewModel
) : () -> Unit {
    override fun invoke() {
        model.effect(model.navigator.createEffect())
    }
}
