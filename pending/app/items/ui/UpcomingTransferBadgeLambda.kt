/*
 * Shows a square, cropped image in a box's content slot. The image is loaded from a URL when text
 * is non-empty and from the drawable resource resId otherwise.
 */
package app.items.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.res.ResourceStrings
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.core.UrlPatterns

internal class UpcomingTransferBadgeLambda(
    private val text: String?,
    private val resId: Int,
    private val size: Float,
) : Lambda(3), Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        val painter =
            if (!text.isNullOrEmpty()) {
                LoginViewModel.rememberImagePainter(UrlPatterns.normalizeUrl(text), composer)
            } else {
                LoginViewModel.rememberImagePainter(resId, composer)
            }
        // The modifiers apply in order: the size is set to size dp, the corners are clipped with
        // the theme's extraSmall shape, and aspectRatio(1f) keeps it square. Crop fills the square
        // and cuts off whatever part of a non-square image overflows it. The content description
        // is read from a string resource.
        Image(
            painter = painter,
            contentDescription = ResourceStrings.text(2131889485, composer),
            modifier = Modifier.size(size.dp).clip(MaterialTheme.shapes.extraSmall).aspectRatio(1f).testTag("tool_image"),
            contentScale = ContentScale.Crop,
        )
    }
}
