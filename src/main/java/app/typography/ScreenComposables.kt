/*
 * Holds two composable lambdas, created once as object properties and shared by every use.
 * titleContent shows text taken from R.string.typography_screen_title. bodyContent passes the
 * value of e0.a_2.a() and text from R.string.transfer_confirmation_close to C1_2.b.
 */
package app.typography

import androidx.compose.runtime.Composer
import d0.C1_2
import d0.z4_2

object ScreenComposables {
  val titleContent = r0.a_2(false, -730541718) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      z4_2.b(x4.a_2.i(R.string.typography_screen_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        null, composer, 0, 0, 131070)
    }
  }

  val bodyContent = r0.a_2(false, 1692595336) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      C1_2.b(e0.a_2.a(), x4.a_2.i(R.string.transfer_confirmation_close, composer), null, 0L, composer, 0, 12)
    }
  }
}
