/*
 * View model for the opt-out screen. It starts from a default OptOutState and exposes its
 * navigation effects so the UI can send them.
 */
package app.optout

import scopes.ViewModelCoroutineScope
import mvi.MviViewModel

class OptOutViewModel(
    coroutineScope: ViewModelCoroutineScope,
    navigation: OptOutNavigation,
) : MviViewModel<OptOutState>(coroutineScope, OptOutState()) {
    val navigation = navigation
}
