/*
 * View model for the note screen, built on ActivityAwareViewModel with a coroutine scope. It holds
 * the navigation object the fragment reads to send effects.
 */
package app.notes.ui

import factory.ViewModelFactoryBase
import scope.CoroutineScope2
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ActivityAwareViewModel

class NoteViewModel(
    coroutineScope: CoroutineScope2,
    val navigation: DraraLor
) : ActivityAwareViewModel<NoteViewState>(coroutineScope) {

    /**
     * One state instance for the view model's lifetime.
     */
    override val viewState = ViewStateImpl()

    /**
     * Inner, so each instance is bound to its view model; it adds no members.
     */
    inner class ViewStateImpl : NoteViewState {

    }

    /**
     * NoteViewModelProvider implements this.
     */
    interface NoteViewModelFactory : ViewModelFactoryBase<NoteViewModel> {
        fun create(): ViewModelProvider.Factory
    }

}
