package education.modal

class AdvancePageAction(
    private val pagerState: S3.o_2,
    private val dismissOnFinish: Boolean,
    private val onFinished: () -> Unit,
    private val onDismissed: () -> Unit,

    ) {
    // Moves to the next page, or finishes the flow on the last one.
    suspend operator fun invoke() {
        if (pagerState.m() < pagerState.n() - 1) {
            pagerState.q(pagerState.m() + 1)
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
