/*
 * Delays building the factory: each call applies the stored getter to the stored
 * RoleSelectionViewModelFactory and returns the resulting ViewModelProvider.Factory.
 */
package role.selection

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val getter: (RoleSelectionViewModelFactory) -> ViewModelProvider.Factory,
    private val base: RoleSelectionViewModelFactory
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {

        return getter.invoke(base)
    }
}
