/*
 * Builds a WarrantyServicesScreen for an item: takes a fresh screen from
 * WarrantyScreenDirectProvider and sets its arguments to a bundle holding the id under "itemId".
 */
package app.service.ui

import androidx.core.os.bundleOf
import app.service.ui.WarrantyServicesScreen.WarrantyScreenFactory
import dagger.internal.Factory

class WarrantyScreenFactoryImpl : WarrantyScreenFactory {
  private val screenProvider: Factory<WarrantyServicesScreen> = WarrantyScreenDirectProvider

  override fun create(itemId: Int): WarrantyServicesScreen {
    val screenArguments = bundleOf(
      "itemId" to itemId
    )
    return screenProvider.get().apply {
      arguments = screenArguments
    }
  }
}
