/*
 * Turns an absolute drag offset into an offset from the current page's start, forwards it, and
 * stores the drag velocity in the shared float ref.
 */
package app.pager

import kotlin.jvm.internal.Ref

class PagerDragUpdate(
    private val onOffset: (Float) -> Float,
    private val pagerState: PagerState,
    private val offsetState: Ref.FloatRef
) : (Float, Float) -> Unit {
    override fun invoke(offset: Float, velocity: Float) {
        val page = pagerState.layouts[pagerState.layoutIndex].indexOffset
        // Example: currentLayoutPage 2, indexOffset null, size 100: offset 250 gives 250 - 2 * 100
        // = 50.
        val pageOffset = (offset - ((pagerState.currentLayoutPage + (if (page != null) page else 0).toFloat()) * pagerState.layouts[pagerState.layoutIndex].size)).toFloat()
        onOffset.invoke(pageOffset)
        offsetState.element = velocity
    }
}
