/*
 * Builds the Modifier for the pager indicator. It reads the current and target pages from the
 * pager state and looks up their entries in pageSizes. While the pager scrolls toward the target,
 * it blends the two entries' offset and width by the scroll progress.
 */
package app.pager

import J4.Z2_2
import N9.w_2
import androidx.compose.ui.Modifier
import d0.W3_2
import j0.j_2

class PagerSizeModifier(
    private val pagerState: PagerState,
    private val pageSizes: List<W3_2>
) : (Modifier, j_2, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: j_2, changed: Int): Modifier {
        var result = modifier
        composer.w(-1190201665)
        // With no pages, the modifier is returned unchanged.
        if (pagerState.pageCount == 0) {
            composer.J()
        } else {
            val currentPage = pagerState.currentPage
            // pageSizes must have an entry for currentPage, or this throws.
            val current = pageSizes[currentPage]
            val targetPage = pagerState.targetPage
            val target: W3_2? = w_2.r0(targetPage, pageSizes)
            val offset: Float
            val width: Float
            if (target != null) {
                // Interpolate between the current and target page by the scroll progress.
                val distance = Math.abs(targetPage - pagerState.currentPage)
                // Example: current page 2, target page 4, currentPageOffset 0.5: distance 2,
                // fraction 0.25. Math.max keeps the divisor at least 1 when both pages are the
                // same.
                val fraction = Math.abs(pagerState.currentPageOffset / Math.max(distance, 1))
                offset = Z2_2.v(current.a, target.a, fraction)
                width = Math.abs(Z2_2.v(current.b, target.b, fraction))
            } else {
                offset = current.a
                width = current.b
            }
            result = androidx.compose.foundation.layout.g_2.q(androidx.compose.foundation.layout.e_2.b(androidx.compose.foundation.layout.g_2.s(androidx.compose.foundation.layout.g_2.c(result, 1.0f), v0.a_2.a_3.g), offset), width)
            composer.J()
        }
        return result
    }
}
