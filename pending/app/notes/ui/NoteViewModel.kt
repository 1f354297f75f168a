package app.notes.ui

import factory.ViewModelFactoryBase
import scope.CoroutineScope2
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel

class NoteViewModel(
    coroutineScope: CoroutineScope2,
    private val navigation: DraraLor
) : ActivityAwareViewModel(coroutineScope) {

    /**
     * One state instance for the view model's lifetime, so getViewState never returns null.
     */
    private val viewState = ViewStateImpl()

    override fun getViewState(): BaseViewModel.ViewState? = viewState

    inner class ViewStateImpl : NoteViewState {

    }

    /**
     * Yields a ViewModelProvider factory, not a NoteViewModel.
     */
    interface NoteViewModelFactory : ViewModelFactoryBase<NoteViewModel> {
        override fun create(): ViewModelProvider.Factory
    }

}
