package c1

import androidx.compose.ui.text.font.FontFamily

/** Compose's generic font families (FontFamily.Companion) under the name that the app's code reads them. */
object k_2 {
    val c: FontFamily = FontFamily.Serif
}
