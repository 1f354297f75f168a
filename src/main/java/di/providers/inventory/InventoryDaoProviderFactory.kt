/*
 * Dagger factory that obtains an InventoryDao through b on the provided C_2, keyed by the
 * InventoryDao class. It rejects null with checkNotNull's NullPointerException.
 */
package di.providers.inventory

import dagger.internal.Factory
import app.inventory.dao.InventoryDao
import ru.C_2

class InventoryDaoProviderFactory(val provider: javax.inject.Provider<C_2>) : Factory<InventoryDao> {

  override fun get(): InventoryDao {
    val service = provider.get().b(InventoryDao::class.java)
    dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method")
    return service
  }
}
