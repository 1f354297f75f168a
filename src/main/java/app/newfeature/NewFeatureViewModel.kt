package app.newfeature

import mvi.MviViewModel
import scopes.ViewModelCoroutineScope

/**
 * The new feature's sheet ([NewFeatureComposeView]): it keeps no state of its own, and its OK sends
 * [actions]' finish (the graph gives it the `NewFeatureNavigationProvider`'s).
 */
internal class NewFeatureViewModel(
    coroutineScope: ViewModelCoroutineScope,
    val actions: NewFeatureIntents,
) : MviViewModel<Unit>(coroutineScope, Unit)
