package app.navigation2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

class MainScreenContent(private val viewModel: MaterialViewModel) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * The PaddingValues argument is not read; only the view model drives the screen.
     */
    override fun invoke(it: PaddingValues, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            NavigationScreen(viewModel, composer, 8, 0)
        }
    }
}
