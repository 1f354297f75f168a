/*
 * Wraps a given ViewModelFactory as a function that returns it as a ViewModelProvider.Factory on
 * each call.
 */
package onekey.inventory.list

import androidx.lifecycle.ViewModelProvider
import viewmodels.ViewModelFactory

class FactoryProvider(factory: ViewModelFactory) : () -> ViewModelProvider.Factory {
    private val factory: ViewModelProvider.Factory = factory

    override fun invoke(): ViewModelProvider.Factory {
        return factory
    }
}
