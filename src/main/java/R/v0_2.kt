package R

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Compose's vertical scrolling (ScrollKt) in the form that the compiled composables call it. */
object v0_2 {
    /** A remembered scroll state at the top, with an explicit composer. */
    fun j(composer: Composer): ScrollState {
        val state: @Composable () -> ScrollState = { rememberScrollState() }
        @Suppress("UNCHECKED_CAST")
        return (state as Function2<Composer, Int, ScrollState>)(composer, 0)
    }

    /** The modifier scrolled vertically by [state]; the flags' parameters keep their defaults. */
    @Suppress("UNUSED_PARAMETER")
    fun m(modifier: Modifier, state: ScrollState, enabled: Boolean, defaults: Int): Modifier = modifier.verticalScroll(state)
}
