/*
 * Builds the ViewModelProvider.Factory used for RoleSelectionViewModel, getting a coroutine scope
 * and a roles repository from its providers each time a view model is created.
 */
package role.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import coroutine.AppCoroutineScope
import javax.inject.Provider
import role.selection.RoleSelectionViewModel.RoleSelectionViewModelFactory
import roledata.RolesRepository

class RoleSelectionFactoryImpl(
    private val coroutineScopeProvider: Provider<AppCoroutineScope>,
    private val rolesProvider: Provider<RolesRepository>,
) : RoleSelectionViewModelFactory {

    override fun create() = object : ViewModelProvider.Factory {

        // The requested modelClass is ignored and the result is cast unchecked to VM, so this
        // factory returns a RoleSelectionViewModel for any class asked of it.
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = RoleSelectionViewModel(
            coroutineScopeProvider.get(),
            rolesProvider.get()
        ) as VM
    }
}
