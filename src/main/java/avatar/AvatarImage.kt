/*
 * Draws a 56 dp circle filled with the theme's primary color, and centers inside it either the
 * initials text or an image loaded from imageData.
 */
package avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** A person's round picture: the image of [imageData] (an address or a file), or [initials] when there is none. */
@Composable
fun AvatarImage(imageData: Any?, initials: String) {
    Box(Modifier.size(56.dp).clip(CircleShape).background(MaterialTheme.colors.primary), contentAlignment = Alignment.Center) {
        // An empty string counts as no image, the same as null, so the initials show.
        if (imageData == null || imageData == "") {
            Text(initials, color = MaterialTheme.colors.onPrimary)
        } else {
            // The initials also serve as the image's content description.
            AsyncImage(model = imageData, contentDescription = initials, modifier = Modifier.size(56.dp))
        }
    }
}
