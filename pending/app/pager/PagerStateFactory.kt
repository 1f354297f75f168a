/*
 * Each call builds a new PagerState from the captured initial page, page count, offset, offscreen
 * limit and layout direction.
 */
package app.pager

class PagerStateFactory(
    private val initialPage: Int,
    private val pageCount: Int,
    private val initialOffset: Float,
    private val offscreenLimit: Int,
    private val reverseLayout: Boolean
) : () -> PagerState {
    override fun invoke(): PagerState {
        val saver = PagerState.Saver
        return PagerState(initialPage, pageCount, initialOffset, offscreenLimit, reverseLayout)
    }
}
