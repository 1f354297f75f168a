/*
 * Wraps a ready view model factory as a no-argument function that always returns that same
 * factory.
 */
package addtracker

import androidx.lifecycle.ViewModelProvider

class FactoryProvider(
    private val factory: ViewModelProvider.Factory
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return factory
    }
}
