/*
 * Supplies a new WarrantyServicesScreen on every get(), with no arguments set.
 */
package app.service.ui

import dagger.internal.Factory

object WarrantyScreenDirectProvider : Factory<WarrantyServicesScreen> {
  override fun get(): WarrantyServicesScreen {
    return WarrantyServicesScreen()
  }
}
