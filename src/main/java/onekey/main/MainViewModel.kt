package onekey.main

import app.featureflags.FeatureFlags
import app.nav.core.FragmentEffect
import app.viewmodel.BaseViewModel
import app.viewmodel.InitialFragmentViewModel
import effects.ViewEffect
import kotlinx.coroutines.CoroutineScope
import mainscreen.MainComponent
import person.model.PersonRepository

/**
 * The main screen of a signed-in user: it opens the destinations of [mainComponent] in its host.
 */
class MainViewModel(
    coroutineScope: CoroutineScope,
    val mainComponent: MainComponent,
    val personRepository: PersonRepository,
    val featureFlags: FeatureFlags,
) : InitialFragmentViewModel<MainViewModel.MainViewState>(coroutineScope) {

    /**
     * Every caller opens the main screen with no screen to show first, so none of the destinations
     * opens: the screens that are shown resume.
     */
    override val initialFragment: ViewEffect
        get() = mainComponent.refresh

    override val viewState = MainViewState()

    /**
     * Opens one of the destinations of [mainComponent], back from the screens opened over the shown one (the kit
     * list's create-kit form): the destination takes the container off the back stack, so none stays to come back over it.
     */
    fun open(destination: MainComponent.() -> FragmentEffect) {
        sendViewEffect(mainComponent.rollupToBase)
        sendViewEffect(mainComponent.destination())
    }

    inner class MainViewState : BaseViewModel.ViewState
}
