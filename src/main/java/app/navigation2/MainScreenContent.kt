package app.navigation2

import U.g0_2
import androidx.compose.runtime.Composer

class MainScreenContent(private val viewModel: MaterialViewModel) : Function3<g0_2, Composer, Int, Unit> {
    /**
     * The g0_2 argument is not read; only the view model drives the screen.
     */
    override fun invoke(it: g0_2, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            NavigationScreen(viewModel, composer, 8, 0)
        }
    }
}
