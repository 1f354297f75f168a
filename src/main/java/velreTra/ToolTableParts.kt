package velreTra

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** A table's header line: [leftValue] and [rightValue] ([ItemLayouts.subtitle]), over a divider when [divider]. */
@Composable
fun Header(leftValue: String, rightValue: String, divider: Boolean) = Column {
    ItemLayouts.subtitle(this, leftValue, rightValue, divider)
}

/** The tool's picture at [imageUrl], and the [placeholderResId] art while it loads, when it fails or when there is none. */
@Composable
fun rememberToolImagePainter(imageUrl: String?, placeholderResId: Int): Painter = loadImagePainter(placeholderResId, imageUrl)
