/*
 * Resolves a string resource by its numeric id and renders it through z4_2.b, leaving the
 * remaining arguments null, zero or false.
 */
package app.navigation2

import androidx.compose.runtime.Composer
import d0.z4_2

object TitleContent : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed and the composer allows it.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            z4_2.b(
                x4.a_2.i(2131886688, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
        }
    }
}
