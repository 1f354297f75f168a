package di.providers.inventory

import G9.d_2
import app.inventory.dao.InventoryItemsRemoteSource
import ru.C_2

class InventoryItemsRemoteSourceProviderFactory(val provider: L9.a_2<C_2>) : d_2<InventoryItemsRemoteSource> {

  /**
   * Looked up through provider on every call and never held in a field.
   */
  override fun get(): InventoryItemsRemoteSource {
    val service = provider.get().b(InventoryItemsRemoteSource::class.java)
    Bj.a_2.c(service, "Cannot return null from a non-@Nullable @Provides method")
    return service
  }
}
