/*
 * Shows the auto_stop_topbar_title string through d0.z4_2.b, with every argument between the
 * string and the composer left at null, zero or false.
 */
package qm

import j0.j_2

internal object TableSubtitleContent : (U.o0_2, j_2, Int) -> Unit {
    override fun invoke(scope: U.o0_2, composer: j_2, changed: Int) {
        // For example, changed 18 gives 18 and 81 = 16, so when composer.i() is true the text is
        // skipped and only composer.F() runs.
        if ((changed and 81) == 16 && composer.i()) {
            composer.F()
        } else {
            d0.z4_2.b(
                x4.a_2.i(R.string.auto_stop_topbar_title, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        }
    }
}
