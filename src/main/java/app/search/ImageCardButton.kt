/*
 * Draws a clickable, bordered card holding an image stacked above a caption.
 */
package app.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** A bordered card with an image above its [text], which [onClick] answers; [contentPadding] lies inside the border. */
@Composable
fun ImageCardButton(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    text: String,
) {
    // The click handler sits on the card's outer modifier, so the whole card, border included,
    // answers taps; the border is 1 dp in the theme's primary colour.
    Card(modifier = modifier.clickable(onClick = onClick), border = BorderStroke(1.dp, MaterialTheme.colors.primary)) {
        // contentPadding pads the column inside the card; the image and text are spaced 8 dp apart
        // and centred horizontally.
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With no content description the image is treated as decorative, leaving the text
            // below to describe the card.
            Image(painter = painter, contentDescription = null, modifier = imageModifier)
            Text(text)
        }
    }
}
