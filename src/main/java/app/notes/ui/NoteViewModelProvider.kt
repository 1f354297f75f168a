/*
 * Builds the Android ViewModelProvider.Factory that constructs NoteViewModel from injected
 * providers. Provider.get runs only when the framework asks for a view model, so each new
 * NoteViewModel gets the instances the providers yield at that moment.
 */
package app.notes.ui

import scope.CoroutineScope2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class NoteViewModelProvider @Inject constructor(
    private val coroutineScope: Provider<CoroutineScope2>,
    private val navigation: Provider<DraraLor>
) : NoteViewModel.NoteViewModelFactory {

    override fun create(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {

            /**
             * modelClass is not checked and the result is cast to VM unchecked, so this factory
             * serves only NoteViewModel requests.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // Inside the anonymous object, this is the factory; the block reaches the outer
                // provider fields.
                with(this@NoteViewModelProvider) {
                    return NoteViewModel(
                        coroutineScope = coroutineScope.get(),
                        navigation = navigation.get(),
                    ) as VM
                }
            }

        }
    }

}
