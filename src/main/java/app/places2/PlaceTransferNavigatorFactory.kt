/*
 * Supplies PlaceTransferNavigator instances to dependency injection. Each get call resolves the
 * fragment-factory provider again and wraps the result in a new navigator, while create only wraps
 * the provider in a new factory.
 */
package app.places2

import dagger.internal.Factory
import javax.inject.Provider
import app.transfer.kit.TransferKitItemsFragment

class PlaceTransferNavigatorFactory(
  val transferKitItemsFragmentFactory: Provider<TransferKitItemsFragment.TransferKitItemsFragmentFactory>
) : Factory<PlaceTransferNavigator> {

  override fun get(): PlaceTransferNavigator {
    return PlaceTransferNavigator(transferKitItemsFragmentFactory.get())
  }

  companion object {
    @JvmStatic
    fun create(
      transferKitItemsFragmentFactory: Provider<TransferKitItemsFragment.TransferKitItemsFragmentFactory>
    ): PlaceTransferNavigatorFactory {
      return PlaceTransferNavigatorFactory(transferKitItemsFragmentFactory)
    }
  }
}
