/*
 * Holds two fixed composable lambdas for the palette screen: titleContent shows text from one
 * string resource, and snackbarContent passes e0.a_2.a() and another string resource to C1_2.b.
 */
package app.list.ui

import d0.C1_2
import d0.z4_2

object PaletteComposables {

    /**
     * As object members, both lambdas are created once and shared by every caller, and both use
     * the same changed-and-0xb skip test as the other lambdas.
     */
    val titleContent = r0.a_2(false, -1875310606, { composer: j0.j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.F()
        } else {
            z4_2.b(
                x4.a_2.i(2131886655, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070,
            )
        }
    })

    val snackbarContent = r0.a_2(false, 1117087248, { composer: j0.j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.F()
        } else {
            C1_2.b(
                e0.a_2.a(),
                x4.a_2.i(2131886391, composer),
                null,
                0L,
                composer,
                0,
                12,
            )
        }
    })

}
