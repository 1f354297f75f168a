/*
 * Three-argument content passed from MaterialTypeFragment; it ignores its g0_2 argument and draws
 * MaterialTypeContent.Screen for its view model.
 */
package app.list.ui

import U.g0_2

class ScreenContentLambda(val viewModel: MaterialTypeViewModel) :
        Function3<g0_2, j0.j_2, Int, Unit> {
    override fun invoke(it: g0_2, composer: j0.j_2, changed: Int) {
        // This skip test checks the 0x51 bits against 16, unlike the 0xb-against-2 test of the
        // two-argument lambdas.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.F()
        } else {
            MaterialTypeContent.Screen(viewModel, composer, 8, 0)
        }
    }
}
