/*
 * Declares the lookup of the kits that upcoming transfers involve, taking the kit ids as one
 * string.
 */
package transfers

import network.ApiResult

/** The kits that upcoming transfers involve. */
interface KitInvolvementRepository {
    suspend fun getKitsInvolvedInTransfer(kitIds: String): ApiResult<KitsInvolvedInTransfer>
}

data class KitsInvolvedInTransfer(val kits: List<KitInvolvedInTransfer>)

data class KitInvolvedInTransfer(val kitId: Int)
