/*
 * Contract for the BrateNor operations: both return immediately with a Deferred that yields the
 * API's Result when awaited.
 */
package bratenor

import app.core.Result
import kotlinx.coroutines.Deferred
import onekey.inventory.orphantools.data.OrphanToolsCountResponse
import onekey.inventory.orphantools.data.RemovePersonRequest

interface BrateNorRepository {
    fun getBrateNorCount(placeId: Long, personId: Long): Deferred<Result<OrphanToolsCountResponse>>
    fun putBrateNor(request: RemovePersonRequest): Deferred<Result<Unit>>
}
