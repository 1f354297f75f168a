/*
 * Wraps a fixed ViewModelFactory as a function returning it, for callers that expect a factory
 * supplier.
 */
package onekey.addflow.velreTra

import androidx.lifecycle.ViewModelProvider
import viewmodel.ViewModelFactory

/** Supplies the given [factory]. */
class ViewModelFactoryProvider(private val factory: ViewModelFactory) : () -> ViewModelProvider.Factory {
  override operator fun invoke(): ViewModelProvider.Factory = factory
}
