/*
 * Builds a platform drag shadow whose picture comes from a Compose draw block, drawn left-to-right
 * onto the shadow canvas at the given size.
 */
package app.ui.drag

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas as ComposeCanvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ComposeDragShadow(
        val density: Density,
        val size: Size,
        val drawBlock: DrawScope.() -> Unit
) : View.DragShadowBuilder() {

    override fun onDrawShadow(canvas: Canvas) {
        // A new draw scope is created for each draw and wraps the Android canvas for Compose
        // drawing.
        val drawScope = CanvasDrawScope()
        drawScope.draw(
                density,
                LayoutDirection.Ltr,
                ComposeCanvas(canvas),
                size,
                drawBlock,
        )
    }

    override fun onProvideShadowMetrics(shadowSize: Point, shadowTouchPoint: Point) {
        // size is in pixels; converting to dp and back rounds it, so a width of 100.4 px becomes
        // 100 px.
        shadowSize.set(
                density.run { size.width.toDp().roundToPx() },
                density.run { size.height.toDp().roundToPx() }
        )
        // The touch point sits at the centre of the shadow
        shadowTouchPoint.set(
                shadowSize.x / 2,
                shadowSize.y / 2
        )
    }
}
