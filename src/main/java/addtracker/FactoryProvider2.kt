/*
 * Supplies the given view model factory, returning the same instance on every call.
 */
package addtracker

import androidx.lifecycle.ViewModelProvider
import viewmodel.ViewModelFactory

class FactoryProvider2(factory: ViewModelFactory) : () -> ViewModelProvider.Factory {
    private val factory: ViewModelProvider.Factory = factory

    override fun invoke(): ViewModelProvider.Factory = factory
}
