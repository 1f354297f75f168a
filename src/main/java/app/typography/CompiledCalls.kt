package app.typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The screen's composables in the form that its compiled parts (`MaterialSections`, `PaddedContent`) call them:
 * the changed flags and an explicit composer beside their arguments.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun TypographyList(changed: Int, composer: Composer, visibleItems: List<StyleMaterialTypography>, onClick: () -> Unit) {
    val list: @Composable () -> Unit = { TypographyList(visibleItems, onClick) }
    (list as Function2<Composer, Int, Unit>)(composer, 0)
}

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun MaterialTypographyScreen(viewModel: MaterialTypographyViewModel, composer: Composer, changed: Int, defaults: Int) {
    val screen: @Composable () -> Unit = { MaterialTypographyScreen(viewModel) }
    (screen as Function2<Composer, Int, Unit>)(composer, 0)
}
