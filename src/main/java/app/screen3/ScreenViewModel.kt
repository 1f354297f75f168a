/*
 * Holds the screen's view model, built from a coroutine scope and navigation, plus the factory
 * contract that yields a ViewModelProvider.Factory for it.
 */
package app.screen3

import androidx.lifecycle.ViewModelProvider
import factory.ViewModelFactoryBase
import javax.inject.Inject
import scope.CoroutineScope2
import app.viewmodel.ActivityAwareViewModel

class ScreenViewModel @Inject constructor(
    scope: CoroutineScope2,
    private val navigation: ScreenNavigation
) : ActivityAwareViewModel<ScreenViewState>(scope) {

    override val viewState = ViewState()

    interface Factory : ViewModelFactoryBase<ScreenViewModel> {
        fun create(): ViewModelProvider.Factory
    }
    inner class ViewState : ScreenViewState {}
}
