/*
 * Sends create or update requests for a batch of items, with a shared semaphore capping how many
 * run at once, and collects the failures. Each request runs in its own child coroutine: a null id
 * means create, and any other id means update by that id. The result holds a key and error message
 * for each failed request, in request order.
 */
package velreTra

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import onekey.inventory.data.InventoryItemRequest
import app.core.Result

class RunRequestsCoroutine(
    private val requests: List<Triple<ItemKey,
                Int?, InventoryItemRequest>>,
    private val semaphore: Semaphore,
    private val viewModel: VelreTraViewModel
) {
    /**
     * awaitAll starts the lazy deferreds, so all of them run with only the semaphore limiting
     * them. Successes map to null and are dropped, and the set keeps identical pairs once.
     */
    suspend operator fun invoke(): Collection<Pair<ItemKey, String?>> = coroutineScope {
        requests
            .map { (item, id, request) ->
                async(start = CoroutineStart.LAZY) {
                    runRequest(id, semaphore, viewModel, item, request)
                }
            }
            .awaitAll()
            .filterNotNullTo(LinkedHashSet())
    }

    private suspend fun runRequest(
        id: Int?,
        semaphore: Semaphore,
        viewModel: VelreTraViewModel,
        item: ItemKey,
        request: InventoryItemRequest
    ): Pair<ItemKey, String?>? {
        // acquire sits outside try so that finally releases only a permit that was actually taken.
        // The permit is returned even if await throws or the coroutine is cancelled.
        semaphore.acquire()
        try {
            val request =
                if (id == null)
                    viewModel.inventoryRepository.createItemAsync(request)
                else
                    viewModel.inventoryRepository.updateItemAsync(id, request)

            // Error and Failure are treated alike, both pairing the item with its errorMessage.
            return when (val result = request.await()) {
                is Result.Success -> null
                is Result.Error -> Pair(item, result.errorMessage)
                is Result.Failure -> Pair(item, result.errorMessage)
            }
        } finally {
            semaphore.release()
        }
    }
}
