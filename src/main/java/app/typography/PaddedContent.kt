/*
 * Content lambda for the screen wrapper that renders MaterialTypographyScreen with the view model;
 * it receives padding values but renders using only the view model.
 */
package app.typography

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

class PaddedContent(val viewModel: MaterialTypographyViewModel): Function3<@ParameterName(name = "it") PaddingValues, Composer, Int, Unit> {

  override fun invoke(it: PaddingValues, composer: Composer, changed: Int) {
    // Skip check for a three-argument lambda: a masked value of 16 with a skipping composer keeps
    // the earlier output.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      MaterialTypographyScreen(viewModel, composer, 8, 0)
    }
  }
}
