/*
 * Defines the loading screen's view model, whose view state carries no data, and the Source
 * interface that yields a ViewModelProvider.Factory for it.
 */
package com.ralvalia.mymilwaukee.loading

import androidx.lifecycle.ViewModelProvider
import app.coroutines.CoroutineScope2
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.ViewModelFactoryBase
import app.viewmodel.BaseViewModel.ViewState

class LoadingViewModel(
    coroutineScope: CoroutineScope2
) : ActivityAwareViewModel<LoadingViewModel.LoadingViewState>(coroutineScope) {

    override val viewState: LoadingViewState = LoadingViewState()

    /**
     * An inner class, so each state belongs to the view model instance that made it.
     */
    inner class LoadingViewState : ViewState

    interface Source : ViewModelFactoryBase<LoadingViewModel> {
        fun create(): ViewModelProvider.Factory
    }
}
