package app.transfer.create

import S.Q_2
import R.w0_2

suspend fun scrollToEndCoroutine(state: w0_2) {
    // Passes state.d.c() minus state.a_5.c() to Q_2.c; for example, 900 and 300 give 600.
    Q_2.c(state, state.d.c() - state.a_5.c())
}
