package app.optout

import kotlinx.coroutines.CoroutineScope
import mvi.MviViewModel

class OptOutViewModel(
    coroutineScope: CoroutineScope,
    navigation: OptOutNavigation,
) : MviViewModel<OptOutState>(coroutineScope, OptOutState()) {
    /**
     * Public so the UI can pass its effects to effect().
     */
    val navigation = navigation
}
