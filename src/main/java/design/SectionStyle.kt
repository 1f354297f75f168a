package design

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** How a section's rows are laid out: their padding (dp) across and down, their background, and dividers between them. */
data class SectionStyle(val horizontalPadding: Int, val verticalPadding: Int, val background: Color, val dividers: Boolean)

/** The section style that rows below take (the uploads list's rows). */
val LocalSectionStyle = staticCompositionLocalOf { SectionStyle(16, 12, Color.White, true) }
