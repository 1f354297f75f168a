package role.selection

import androidx.lifecycle.ViewModelProvider

/**
 * Turns a RoleSelectionViewModelFactory into the ViewModelProvider.Factory returned by its create
 * call.
 */
object FactoryGetter: (RoleSelectionViewModelFactory) -> ViewModelProvider.Factory {
    override fun invoke(factory: RoleSelectionViewModelFactory) = factory.create()
}
