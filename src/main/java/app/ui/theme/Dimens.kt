package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The app's spacing, in dp. */
data class Dimens(val spacing: Int = 8)

val LocalDimens = staticCompositionLocalOf { Dimens() }
