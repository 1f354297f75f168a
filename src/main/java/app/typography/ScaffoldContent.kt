/*
 * Composable slot that passes PopBackAction and ScreenComposables.bodyContent to B1_2.a, so
 * triggering that action pops navigation through the view model.
 */
package app.typography

import androidx.compose.runtime.Composer
import d0.B1_2

class ScaffoldContent(val viewModel: MaterialTypographyViewModel):Function2<Composer, Int, Unit> {

  override operator fun invoke(composer: Composer, changed: Int) {
    // Skips recomposition when the masked changed flags equal 2 and the composer allows skipping.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      B1_2.a(PopBackAction(viewModel), null, false, null, ScreenComposables.bodyContent, composer, 24576, 14)
    }
  }
}
