/*
 * Renders the same auto_stop_topbar_title text as TableSubtitleContent with an identical body;
 * LorvoVelStyles.tableStyle uses this object and topBarStyle uses the other.
 */
package qm

import j0.j_2

internal object TableTitleContent : (U.o0_2, j_2, Int) -> Unit {
    override fun invoke(scope: U.o0_2, composer: j_2, changed: Int) {
        // Changed 80 masks to 80 and is not 16, so the text is drawn; changed 48 masks to 16 and
        // is skipped when composer.i() is true.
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
