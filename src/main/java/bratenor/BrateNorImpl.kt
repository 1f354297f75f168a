/*
 * Implements BrateNorRepository by starting each API call with async on the injected
 * ToolCoroutineScope, so callers get a Deferred and await the Result themselves.
 */
package bratenor

import kotlinx.coroutines.async
import onekey.inventory.orphantools.data.RemovePersonRequest
import scopes.ToolCoroutineScope

class BrateNorImpl(
    private val api: BrateNorApi,
    private val scope: ToolCoroutineScope,
) : BrateNorRepository {
    override fun getBrateNorCount(
        placeId: Long,
        personId: Long,
    ) = scope.async {
        api.getBrateNorCount(placeId, personId)
    }

    override fun putBrateNor(request: RemovePersonRequest) = scope.async {
        api.putBrateNor(request)
    }
}
