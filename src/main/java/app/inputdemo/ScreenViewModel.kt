package app.inputdemo

import mvi.MviViewModel
import scopes.ViewModelCoroutineScope

/**
 * The view model of [ViewModelScreen]: the top bar's back arrow pops the
 * screen through its navigation ([ScreenRoute], the `app.nav.base2.BaseNavigator`).
 * The screen shows no state.
 */
class ScreenViewModel(
    coroutineScope: ViewModelCoroutineScope,
    val navigation: ScreenRoute,
) : MviViewModel<Unit>(coroutineScope, Unit) {

    fun onBackClicked() = effect(navigation.pop)
}
