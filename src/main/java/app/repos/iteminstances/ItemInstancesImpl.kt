package app.repos.iteminstances

import app.api.ItemInstanceApi
import app.core.Result
import app.inventory.dao.AssociationService
import app.support.Association
import database.ItemInstanceDatabase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import onekey.data.AttachAndClaimRequest
import onekey.data.ItemInstanceBatchRequest
import onekey.data.conversion.ItemInstanceConversion
import onekey.data.iteminstance.ItemInstance
import onekey.data.iteminstance.ItemInstanceResponse
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.openlink.data.AssociateRequest
import onekey.openlink.data.DissociateRequest
import scope.ToolCoroutineScope

class ItemInstancesImpl(
    private val associationService: AssociationService,
    private val itemInstancesService: ItemInstanceApi,
    private val database: ItemInstanceDatabase,
    private val coroutineScope: ToolCoroutineScope
) : ItemInstancesRepository {
    /**
     * Gets the [ItemInstance] associated with the given product ID and serial number ID.
     */
    override suspend fun fetchProductInstance(productId: ProductId, serialNumberId: Int) = database.fetchProductInstance(productId, serialNumberId)

    override suspend fun associate(card: Mpbid, tool: Mpbid, cardOwnershipClaimKey: String, associateOwnershipClaimKey: String): Result<Association> {
        // AssociateRequest takes the tool before the card, and the associate claim key before the
        // card claim key; keep this order.
        val associateRequest = AssociateRequest(tool, card, associateOwnershipClaimKey, cardOwnershipClaimKey)
        return associationService.associate(associateRequest)
    }

    override fun observeItemInstances(mpbid: Mpbid): Flow<ItemInstance> {
        // Cached instances are returned at once. The refresh below runs in the injected scope and
        // its Deferred is dropped, so a failed refresh is not reported to this caller.
        val fItemInstances = database.observeItemInstances(mpbid)
        // queue update of the cached item instance
        fetchItemInstanceAsync(mpbid.productId, mpbid.serialNumberId)

        return fItemInstances
    }

    override suspend fun dissociate(tool: Mpbid): Result<Unit> {
        val dissociateRequest = DissociateRequest(tool)
        return associationService.dissociate(dissociateRequest)
    }

    /**
     * Requests item instance information for the specified MPBIDs in parallel batches and returns them in a list.
     * The loaded item instances are stored in the database in the background.
     *
     * @param list list of MPBIDs to load item instances for
     * @return [Pair] of all loaded item instances and a list of [Result] objects representing any failures
     */
    override suspend fun updateItemInstancesBatch(list: List<Mpbid>): Pair<List<ItemInstance>, List<Result<*>>> {
        val requests: List<ItemInstanceBatchRequest> = list.map { ItemInstanceBatchRequest(it.productId, it.serialNumberId) }
        // For example, 1,200 MPBIDs make three requests of 500, 500 and 200; an empty list makes
        // none, and the loop below is skipped.
        val requestPartitionSize = 500
        val responsesList: List<List<ItemInstanceBatchRequest>> = requests.chunked(requestPartitionSize)

        val serviceResponseList: List<Result<List<ItemInstanceResponse>>> = coroutineScope {
            // each slot holds its Deferred until the request completes, then the request's result
            val pending: Array<Any?> = arrayOfNulls(responsesList.size)
            responsesList.forEachIndexed { index, chunk ->
                pending[index] = async { itemInstancesService.postItemInstancesBatch(chunk) }
            }
            var completed = 0
            // Each result lands in its own chunk's slot, so results keep chunk order whatever
            // order the requests finish in.
            while (completed < responsesList.size) {
                // Each round waits for whichever pending request finishes first. Finished slots
                // hold a result rather than a Deferred, so they are not awaited again and each
                // request is counted once.
                select<Unit> {
                    pending.forEachIndexed { index, value ->
                        if (value is Deferred<*>) {
                            value.onAwait { result ->
                                pending[index] = result
                                completed++
                            }
                        }
                    }
                }
            }
            // When the loop ends, every slot has been replaced by a result, so the list holds only
            // results.
            @Suppress("UNCHECKED_CAST")
            pending.toList() as List<Result<List<ItemInstanceResponse>>>
        }

        // Error and Failure results both go to errors, with one entry per failed chunk rather than
        // per MPBID.
        val (final, errors) = serviceResponseList.partition { result -> result is Result.Success }
        val finaerrors = final.flatMap { response -> (response as Result.Success).data }

        val final2 = ItemInstanceConversion.toItemInstanceList(finaerrors)

        // The write is not awaited, so the caller gets the items before they are stored. An empty
        // list is still passed on.
        coroutineScope.launch {
            database.insertOrUpdateItemInstances(final2)
        }

        return Pair(final2, errors)
    }

    /**
     * Requests the latest version of the item instance and stores it when the request succeeds.
     *
     * This method runs the request asynchronously; the returned [Deferred] completes with the result.
     */
    override fun fetchItemInstanceAsync(productId: ProductId, serialNumberId: Int) = coroutineScope.async {
        // The database is written only on success. Error and Failure are rebuilt with the same
        // fields because the result type changes to ItemInstance.
        val result: Result<ItemInstance> = when (val response = itemInstancesService.getItemInstance(productId, serialNumberId)) {
            is Result.Success -> {
                val converted = ItemInstanceConversion.toItemInstance(response.data)
                database.upsertItemInstance(converted)
                Result.Success(converted)
            }
            is Result.Error -> Result.Error(response.errorCode, response.errorMessage, response.apiErrorCode)
            is Result.Failure -> Result.Failure(response.errorMessage)
        }
        result
    }

    override suspend fun attachAndClaim(toolMpbid: String, cardMpbid: String, ownershipQuantity: Int?, claimKey: String): Result<Unit> {
        // The last three request fields are always null here, and ownershipQuantity is passed on
        // as given.
        val attachRequestBody = AttachAndClaimRequest(ownershipQuantity, cardMpbid, toolMpbid, claimKey, null, null, null)
        val response = associationService.attachAndClaim(attachRequestBody)

        return response
    }
}
