package c1

import androidx.compose.ui.text.font.FontWeight

/** Compose's font weights (FontWeight.Companion) under the names that the app's code reads them. */
object z_2 {
    @JvmField val e: FontWeight = FontWeight.W500
    @JvmField val X: FontWeight = FontWeight.Light
    @JvmField val Y: FontWeight = FontWeight.Normal
    @JvmField val Z: FontWeight = FontWeight.Medium
    @JvmField val y: FontWeight = FontWeight.SemiBold
    @JvmField val F1: FontWeight = FontWeight.Bold
}
