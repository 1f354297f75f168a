/*
 * Draws a fixed-size box with a circular background, centres its content, and provides
 * contentColor as LocalContentColor so icons and text inside use it by default.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun SearchContainer(
    width: Float = 36f,
    height: Float = 36f,
    radius: Float = 4f,
    background: Color = MaterialTheme.colors.primary,
    contentColor: Color = contentColorFor(background),
    content: @Composable BoxScope.() -> Unit
) {
    // Padding is applied before the size, so radius is empty space outside the circle; with the
    // defaults the box takes 44dp per side around a 36dp circle.
    Box(
        modifier = Modifier
            .padding(radius.dp)
            .width(width.dp)
            .height(height.dp)
            .background(background, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // This override of the surrounding LocalContentColor reaches only the content lambda.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            content()
        }
    }
}
