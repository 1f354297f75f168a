package onekey.places.removeperson

import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule
import effects.ViewEffect

/**
 * The remove-person confirmation's view model: its [navigation] (back, or on to the reassignment of the person's
 * tools), whose effects [navigate] hands to the screen.
 */
class RemovePersonViewModel(@JvmField val navigation: RemovePersonConfirmationNavigation) :
    BaseViewModel<BaseViewModel.ViewState>(CoroutineScopeModule.provideMainCoroutineScope()) {

    override val viewState = object : ViewState {}

    fun navigate(effect: ViewEffect) = sendViewEffect(effect)
}
