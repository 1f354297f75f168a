package app.repos.iteminstances

import app.core.Result
import app.support.Association
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import onekey.data.iteminstance.ItemInstance
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId

interface ItemInstancesRepository {
    /**
     * Gets the [ItemInstance] associated with the given product ID and serial number ID.
     */
    suspend fun fetchProductInstance(productId: ProductId, serialNumberId: Int): Result<ItemInstance>

    /**
     * The card and the tool each carry their own ownership claim key.
     */
    suspend fun associate(card: Mpbid, tool: Mpbid, cardOwnershipClaimKey: String, associateOwnershipClaimKey: String): Result<Association>
    fun observeItemInstances(mpbid: Mpbid): Flow<ItemInstance>
    suspend fun dissociate(tool: Mpbid): Result<Unit>
    /**
     * Returns the loaded item instances paired with the results of the requests that failed.
     */
    suspend fun updateItemInstancesBatch(list: List<Mpbid>): Pair<List<ItemInstance>, List<Result<*>>>

    /**
     * Requests the latest version of the item instance and stores it when the request succeeds.
     *
     * This method runs the request asynchronously; the returned [Deferred] completes with the result.
     */
    fun fetchItemInstanceAsync(productId: ProductId, serialNumberId: Int): Deferred<Result<ItemInstance>>

    /**
     * The MPBIDs are passed as strings here, unlike associate, and ownershipQuantity may be null.
     */
    suspend fun attachAndClaim(
        toolMpbid: String,
        cardMpbid: String,
        ownershipQuantity: Int?,
        claimKey: String
    ): Result<Unit>
}
