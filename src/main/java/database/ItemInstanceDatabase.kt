package database

import app.core.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import onekey.data.iteminstance.ItemInstance
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId

/** The item instances that the backend answered, kept by their product and serial number (their MPBID). */
class ItemInstanceDatabase {
    private val rows = MutableStateFlow<Map<Mpbid, ItemInstance>>(emptyMap())

    private val ItemInstance.key get() = Mpbid(productId, serialNumberId)

    suspend fun fetchProductInstance(productId: ProductId, serialNumberId: Int): Result<ItemInstance> =
        rows.value[Mpbid(productId, serialNumberId)]?.let { Result.Success(it) } ?: Result.Failure("No item instance for $productId, $serialNumberId")

    /** The instance with [mpbid], now (once it is kept) and after each change. */
    fun observeItemInstances(mpbid: Mpbid): Flow<ItemInstance> = rows.mapNotNull { it[mpbid] }.distinctUntilChanged()

    suspend fun insertOrUpdateItemInstances(instances: List<ItemInstance>) = rows.update { kept -> kept + instances.associateBy { it.key } }

    suspend fun upsertItemInstance(instance: ItemInstance) = insertOrUpdateItemInstances(listOf(instance))
}
