/*
 * Adapts CircleBehindDrawer to a cache-draw callback, creating a fresh drawer on each invocation
 * and drawing it behind the content.
 */
package app.notification

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

class CachedCircleDrawer(val color: Long) : (CacheDrawScope) -> DrawResult {
	override operator fun invoke(scope: CacheDrawScope): DrawResult {
		val drawer = CircleBehindDrawer(color)
		return with(scope) {
			onDrawBehind(drawer)
		}
	}
}
