package design

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.ui.style.ColumnStyle

/** How a section's rows are laid out: the column style of the fields (padding across and down, background, dividers). */
typealias SectionStyle = ColumnStyle

/** The section style that rows below take (the uploads list's rows). */
val LocalSectionStyle = staticCompositionLocalOf { SectionStyle(16, 12, Color.White, true) }
