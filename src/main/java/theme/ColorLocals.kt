package theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The Material theme's colours around a composable, as packed colours (a Compose [Color]'s value as a Long). */
object ColorLocals {
    object LocalColors {
        val current: PackedColors
            @Composable @ReadOnlyComposable get() = PackedColors(MaterialTheme.colors)
    }

    /** The colour of content on [background] in the theme (Material's contentColorFor). */
    @Composable
    @ReadOnlyComposable
    fun dim(background: Long): Long = contentColorFor(Color(background.toULong())).value.toLong()
}

/** A theme's colours: its primary colour, and the surface and the content on it. */
class PackedColors(private val colors: Colors) {
    fun primary(): Long = colors.primary.value.toLong()

    fun content(): Long = colors.onSurface.value.toLong()

    fun background(): Long = colors.surface.value.toLong()
}
