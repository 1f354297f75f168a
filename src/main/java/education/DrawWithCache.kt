/*
 * Cached draw callback that paints a filled rounded rectangle in selectedColor behind the content,
 * with its corner radius set to half the shorter side.
 */
package education

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color

class DrawWithCache(private val selectedColor: Color) :  Function1<CacheDrawScope, DrawResult> {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        // For a 40×24 size the radius is 12, so the short ends become full semicircles.
        val radius = scope.size.minDimension / 2
       return scope.onDrawBehind {
            drawRoundRect(color = selectedColor, cornerRadius = CornerRadius(radius, radius))
        }
    }

}
