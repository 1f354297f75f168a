/*
 * Draws a centred text inside a box's content slot. It is a three-argument Compose function taking
 * the box scope, the composer and the change flags.
 */
package app.items.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.ColorPalette
import app.ui.components.Typography
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class RoundedCornerContentLambda(
    private val text: String,
    private val flags: Int,
) : Lambda(3), Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // No line limit or overflow rule is set here, so a long text wraps onto as many lines as
        // it needs and the box grows to hold them. The text is padded 4 dp from the edges and
        // tagged "item_count".
        Text(
            text,
            modifier = Modifier.padding(4.dp).testTag("item_count"),
            color = ColorPalette.paletteColor9,
            textAlign = TextAlign.Center,
            style = Typography.headlineCaption,
        )
    }
}
