/*
 * Top-bar content for RootContentLambda: it hands B1_2.a a PopNavigationAction for its view model,
 * plus PaletteComposables.snackbarContent, with flags 24576 and 14.
 */
package app.list.ui

import d0.B1_2

class ScreenPaletteLambda(val viewModel: MaterialTypeViewModel) : Function2<j0.j_2, Int, Unit> {
    override fun invoke(composer: j0.j_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.F()
        } else {
            B1_2.a(
                PopNavigationAction(viewModel),
                null,
                false,
                null,
                PaletteComposables.snackbarContent,
                composer,
                24576,
                14,
            )
        }
    }
}
