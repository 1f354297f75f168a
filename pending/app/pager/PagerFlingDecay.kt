/*
 * Handles each frame of a fling animation on the pager. It stores a value read from the animation
 * scope in the shared float ref. It then hands the animated value, run through u0_2.s4 with the
 * current page's start and end, to onOffset as an offset within the page. It calls scope.a() once
 * the page position reaches targetOffset in the fling's direction.
 */
package app.pager

import A.u0_2
import Q.k_2
import kotlin.jvm.internal.Ref

class PagerFlingDecay(
    private val pagerState: PagerState,
    private val offsetState: Ref.FloatRef,
    private val onOffset: (Float) -> Float,
    private val velocity: Float,
    private val targetOffset: Int
) : (k_2) -> Unit {
    override fun invoke(scope: k_2) {
        val decayVelocity = (scope.a.b().invoke(scope.f) as Number).toFloat()
        offsetState.element = decayVelocity
        val value = (scope.e.value as Number).toFloat()
        val layoutIndex = pagerState.layoutIndex
        val page = pagerState.currentLayoutPage
        // The page bounds are page * size and (page + 1) * size, so page 1 with size 100 gives 100
        // and 200.
        val coerced = u0_2.s4(
            value,
            page * pagerState.layouts[layoutIndex].size,
            (page + 1) * pagerState.layouts[layoutIndex].size
        )
        // Example: page 1, size 100, result 130 gives an offset of 30.
        onOffset.invoke(coerced - page * pagerState.layouts[layoutIndex].size)
        // Stop the decay once the target page is reached in the fling's direction.
        if (velocity < 0.0f) {
            val indexOffset = pagerState.layouts[layoutIndex].indexOffset
            if (pagerState.currentLayoutPage + (indexOffset ?: 0).toFloat() <= targetOffset) {
                scope.a()
                return
            }
        }
        // A velocity of exactly zero matches neither check, so that frame never calls scope.a().
        if (velocity > 0.0f) {
            val indexOffset = pagerState.layouts[layoutIndex].indexOffset
            if (pagerState.currentLayoutPage + (indexOffset ?: 0).toFloat() >= targetOffset) {
                scope.a()
            }
        }
    }
}
