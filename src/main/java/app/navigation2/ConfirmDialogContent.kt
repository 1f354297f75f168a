/*
 * Calls B1_2.a with a PopActionLambda and the shared snackbar lambda, so that lambda's call sends
 * the pop effect to the view model. The body is skipped when the changed bits and the composer
 * allow it.
 */
package app.navigation2

import androidx.compose.runtime.Composer
import d0.B1_2

class ConfirmDialogContent(private val viewModel: MaterialViewModel) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            B1_2.a(
                PopActionLambda(viewModel),
                null,
                false,
                null,
                ComposableLambdas.snackbarLambda,
                composer,
                24576,
                14
            )
        }
    }
}
