/*
 * Draws a filled circle of the given color, centered in the draw area and as large as fits.
 */
package app.notification

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class CircleBehindDrawer(val color: Long) : (DrawScope) -> Unit {
	override operator fun invoke(scope: DrawScope) {
		val minSize = with(scope) {
			minOf(size.width, size.height)
		}
		// The radius is half the shorter side, e.g. a 40 by 24 area gives radius 12, so the circle
		// touches the two longer edges.
		val radius = minSize / 2.0f
		val center = with(scope) {
			Offset(size.width / 2.0f, size.height / 2.0f)
		}
		with(scope) {
			// color holds the packed Color value, not an ARGB integer
			drawCircle(color = Color(color.toULong()), radius = radius, center = center)
		}
	}
}
