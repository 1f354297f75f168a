package onekey.tooltransfers.repo

import app.core.Result
import onekey.places.data.PeoplesAndPlacesInvolvedInTransferResponse

/**
 * The people and places that the account's transfers involve. The rest of this interface waits in
 * pending/ (ToolTransfers.kt) with the transfers of the places part.
 */
interface ToolTransfers {
    suspend fun getPeoplesAndPlacesInvolved(): Result<List<PeoplesAndPlacesInvolvedInTransferResponse>>
}
