/*
 * ViewModelProvider.Factory that takes a coroutine scope, main component, person repository and
 * feature flags from MainViewModelDependencies and builds a MainViewModel from them.
 */
package mainscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import onekey.main.MainViewModel
import onekey.main.MainViewModelDependencies

class MainViewModelFactory(
    private val dependencies: MainViewModelDependencies,
) : ViewModelProvider.Factory {
    /**
     * The cast to VM is unchecked because modelClass is not consulted, and the returned object is
     * a MainViewModel on every call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        val coroutineScope = dependencies.coroutineScopeProvider.get()
        val mainComponent = dependencies.mainComponentProvider.get()
        val personRepository = dependencies.personRepositoryProvider.get()
        val featureFlags = dependencies.featureFlagsProvider.get()
        return MainViewModel(coroutineScope, mainComponent, personRepository, featureFlags) as VM
    }
}
