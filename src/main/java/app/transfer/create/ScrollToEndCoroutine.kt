package app.transfer.create

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

suspend fun scrollToEndCoroutine(state: ScrollState) {
    // Scrolls by the state's maximum less its value; for example, 900 and 300 give 600.
    state.animateScrollBy((state.maxValue - state.value).toFloat())
}
