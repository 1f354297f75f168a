/*
 * Dagger factory that looks up InventoryTransferDao by its class through b on the provided C_2. A
 * null lookup throws a NullPointerException with the non-nullable message.
 */
package di.providers.inventory

import dagger.internal.Factory
import app.inventory.dao.InventoryTransferDao
import ru.C_2

class InventoryTransferDaoProviderFactory(val provider: javax.inject.Provider<C_2>) : Factory<InventoryTransferDao> {

  override fun get(): InventoryTransferDao {
    val service = provider.get().b(InventoryTransferDao::class.java)
    dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method")
    return service
  }
}
