/*
 * Sends the view model's navigation pop effect as an effect each time it is invoked.
 */
package app.navigation2

class PopActionLambda(private val viewModel: MaterialViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.effect(viewModel.navigation.pop)
    }
}
