/*
 * Returns a new WarrantyScreenFactoryImpl on each get(), wrapped in an InstanceFactory and
 * unwrapped at once.
 */
package app.service.ui

import app.service.ui.WarrantyServicesScreen.WarrantyScreenFactory
import dagger.internal.Factory
import dagger.internal.InstanceFactory

object WarrantyScreenFactoryProvider : Factory<WarrantyScreenFactory> {
  override fun get(): WarrantyScreenFactory {
    return InstanceFactory.create(WarrantyScreenFactoryImpl()).get()
  }
}
