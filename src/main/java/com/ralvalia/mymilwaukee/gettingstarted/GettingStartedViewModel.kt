package com.ralvalia.mymilwaukee.gettingstarted

import androidx.lifecycle.ViewModelProvider
import app.core.AppVersion
import app.coroutines.CoroutineScope2
import app.nav.core.NavigationEffect
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel.ViewState
import app.viewmodel.ViewModelFactoryBase
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import firebase.FirebaseLogger

/**
 * The steps of setting up an account: adding tools, the manufacturers, the people and the video
 * library. Each step's choice sends the navigation's effect for it.
 */
class GettingStartedViewModel(
    coroutineScope: CoroutineScope2,
    val navigation: GettingStartedNavigation,
    resourceProvider: ResourceProvider,
    firebase: FirebaseLogger,
    @Suppress("UNUSED_PARAMETER") appVersion: AppVersion,
) : ActivityAwareViewModel<GettingStartedViewModel.GettingStartedViewState>(coroutineScope) {

    /** One step: its title, what it is for, and where it leads. */
    class Step(val title: String, val description: String, val effect: NavigationEffect)

    override val viewState = GettingStartedViewState(
        listOf(
            Step(resourceProvider.getString(R.string.getting_started_add_tools), resourceProvider.getString(R.string.getting_started_add_tools_text), navigation.getAddFlow()),
            Step(resourceProvider.getString(R.string.getting_started_manufacturers), resourceProvider.getString(R.string.getting_started_manufacturers_text), navigation.getManufacturers()),
            Step(resourceProvider.getString(R.string.getting_started_people), resourceProvider.getString(R.string.getting_started_people_text), navigation.getPersonManagement()),
        )
    )

    private val videoLibrary = navigation.browser(resourceProvider.getString(R.string.getting_started_video_library_url))

    init {
        firebase.logScreen("getting_started")
    }

    class GettingStartedViewState(val steps: List<Step>) : ViewState

    fun onStepClicked(step: Step) = sendViewEffect(step.effect)

    /** The main button starts the first step, adding tools. */
    fun onMainActionClicked() = onStepClicked(viewState.steps.first())

    fun showAccessVideoLibrary() = sendViewEffect(videoLibrary)

    interface Source : ViewModelFactoryBase<GettingStartedViewModel> {
        fun create(): ViewModelProvider.Factory
    }
}
