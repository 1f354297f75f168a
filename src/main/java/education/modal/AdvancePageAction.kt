package education.modal

class AdvancePageAction(
    private val pagerState: androidx.compose.foundation.pager.PagerState,
    private val dismissOnFinish: Boolean,
    private val onFinished: () -> Unit,
    private val onDismissed: () -> Unit,

    ) {
    // Moves to the next page, or finishes the flow on the last one.
    suspend operator fun invoke() {
        if (pagerState.currentPage < pagerState.pageCount - 1) {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        } else {
            if (dismissOnFinish) {
                onFinished()
            }
            // onDismissed runs on every finish; onFinished runs before it only when
            // dismissOnFinish is set.
            onDismissed()
        }
    }
}
