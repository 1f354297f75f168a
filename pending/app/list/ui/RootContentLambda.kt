/*
 * Builds the top-level screen column: first a top bar made from PaletteComposables.titleContent
 * and a ScreenPaletteLambda, then Q3_2.a wrapping a PaletteContentLambda. That lambda receives
 * this lambda's padding value, view model and state. The column setup uses the same steps as
 * PaletteContentLambda, and n0_2.g ends it after both children.
 */
package app.list.ui

import A.n0_2
import P.p0_2
import d0.Q3_2
import j0.Q0_2
import j0.p1_2

class RootContentLambda(
    val paddingValue: Long,
    val viewModel: MaterialTypeViewModel,
    val state: ListState,
) : Function2<j0.j_2, Int, Unit> {
    override fun invoke(composer: j0.j_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.F()
        } else {
            // The column uses g_2.c alone, with no other modifiers added.
            val fillModifier = androidx.compose.foundation.layout.g_2.c
            // Column with the top bar above the palette surface
            composer.w(-483455358)
            val measurePolicy = U.p_2.a(U.c_2.c, v0.a_2.a_3.m, composer)
            composer.w(-1323940314)
            val compositeKeyHash = composer.G()
            val localMap = composer.p()
            val constructor = Q0.f_2.a_2.b_5
            val skippableContent = O0.u_2.b(fillModifier)
            if (composer.j() !is j0.d_2) {
                p0_2.j()
                throw NullPointerException()
            }
            composer.D()
            if (composer.e()) {
                composer.m(constructor)
            } else {
                composer.q()
            }
            p1_2.a(composer, measurePolicy, Q0.f_2.a_2.f_4)
            p1_2.a(composer, localMap, Q0.f_2.a_2.e_4)
            val setCompositeKeyHash = Q0.f_2.a_2.h
            if (composer.e() || composer.x() != compositeKeyHash) {
                Ha.d_2.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            aa.l_2.b(0, skippableContent, Q0_2(composer), composer, 2058660585)
            // The title, the ScreenPaletteLambda keyed 1397632372 and the flags 390 and 122 go to
            // d0.x_2.c; the other slots take null or zero.
            d0.x_2.c(
                PaletteComposables.titleContent,
                null,
                r0.b_2.b(composer, 1397632372, ScreenPaletteLambda(viewModel)),
                null,
                0L,
                0L,
                0.0f,
                composer,
                390,
                122,
            )
            // Only the seventh argument carries content: a PaletteContentLambda built on each pass
            // through this branch from the current fields.
            Q3_2.a(
                null,
                null,
                0L,
                0L,
                null,
                0.0f,
                r0.b_2.b(composer, 748874866, PaletteContentLambda(paddingValue, viewModel, state)),
                composer,
                1572864,
                63,
            )
            n0_2.g(composer)
        }
    }
}
