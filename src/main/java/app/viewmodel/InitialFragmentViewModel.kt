/*
 * Base view model for screens that must supply their initial fragment as a view effect.
 */
package app.viewmodel

import effects.ViewEffect
import kotlinx.coroutines.CoroutineScope

abstract class InitialFragmentViewModel<S : BaseViewModel.ViewState>(coroutineScope: CoroutineScope) :
    BaseViewModel<S>(coroutineScope) {
    abstract val initialFragment: ViewEffect
}
