/*
 * Suspending action that passes the captured offset and page to the pager state's snapToPage. It
 * does not use the scope it receives.
 */
package app.pager

import S.S_2

class ScrollToPageSuspend(
    private val pagerState: PagerState,
    private val page: Int,
    private val pageOffset: Float
) : suspend (S_2) -> Unit {
    override suspend fun invoke(scope: S_2) {
        val saver = PagerState.Saver
        pagerState.snapToPage(pageOffset, page)
    }
}
