package S3

import androidx.compose.foundation.pager.PagerState

/** The pager of the education modal: its current page, its page count, and a move to a page. */
class o_2(private val pagerState: PagerState) {
    fun m(): Int = pagerState.currentPage

    fun n(): Int = pagerState.pageCount

    suspend fun q(page: Int) = pagerState.animateScrollToPage(page)
}
