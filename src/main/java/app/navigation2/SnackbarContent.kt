/*
 * Renders C1_2.b with the value from e0.a_2.a and the transfer confirmation close string, skipping
 * when the changed bits and the composer allow it.
 */
package app.navigation2

import androidx.compose.runtime.Composer
import d0.C1_2

object SnackbarContent : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            C1_2.b(e0.a_2.a(), x4.a_2.i(R.string.transfer_confirmation_close, composer), null, 0L, composer, 0, 12)
        }
    }
}
