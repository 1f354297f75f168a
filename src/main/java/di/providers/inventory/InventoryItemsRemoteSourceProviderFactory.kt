/*
 * Dagger factory for InventoryItemsRemoteSource. On every get call it fetches the C_2 from the
 * provider again, passes the interface's class to b, and throws if b yields null.
 */
package di.providers.inventory

import dagger.internal.Factory
import app.inventory.dao.InventoryItemsRemoteSource
import ru.C_2

class InventoryItemsRemoteSourceProviderFactory(val provider: javax.inject.Provider<C_2>) : Factory<InventoryItemsRemoteSource> {

  override fun get(): InventoryItemsRemoteSource {
    val service = provider.get().b(InventoryItemsRemoteSource::class.java)
    dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method")
    return service
  }
}
