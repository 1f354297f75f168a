package app.typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import d0.A4_2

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

/**
 * Material's [A4_2.subtitle2] under the compiled name that the section titles read (the type scale's styles in their
 * order, h1 as a: h is the eighth); in this package, as the compiled code read it as a field of the class.
 */
internal val A4_2.h: TextStyle get() = subtitle2
