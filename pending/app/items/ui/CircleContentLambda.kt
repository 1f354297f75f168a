/*
 * Draws a short text centred in a box's content slot. It is a Compose function of three arguments
 * (box scope, composer, change flags), so it can be passed wherever box content is expected.
 */
package app.items.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.ColorPalette
import app.ui.components.Typography
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class CircleContentLambda(
    private val text: String,
    private val flags: Int,
) : Lambda(3), Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // The text is padded 4 dp from the box edge and kept to one line. A long value ends in an
        // ellipsis instead of wrapping and making the box taller. It is tagged "item_count" for UI
        // tests.
        Text(text, modifier = Modifier.padding(4.dp).testTag("item_count"), color = ColorPalette.paletteColor9, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1, style = Typography.headlineCaption)
    }
}
