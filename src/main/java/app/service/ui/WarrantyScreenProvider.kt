/*
 * Supplies a new WarrantyServicesScreen, with no arguments, each time get() is called.
 */
package app.service.ui

import dagger.internal.Factory

object WarrantyScreenProvider : Factory<WarrantyServicesScreen> {
  override fun get(): WarrantyServicesScreen {
    return WarrantyServicesScreen()
  }
}
