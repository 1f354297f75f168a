/*
 * Declares tool-transfer operations: two suspending lookups of the people, places and kits
 * involved in transfers, and three calls that start work at once and hand back a Deferred of a
 * nullable Result for sending tools, creating a transfer and fetching a transfer's report.
 */
package onekey.tooltransfers.repo

import app.core.Result
import kotlinx.coroutines.Deferred
import onekey.places.data.CreateTransferRequest
import onekey.places.data.KitsInvolvedInTransferResponse
import onekey.places.data.PeoplesAndPlacesInvolvedInTransferResponse
import onekey.places.data.TransferReportResponse
import onekey.places.data.TransferRequest
import onekey.places.data.TransferResponse

interface ToolTransfers {
	suspend fun getPeoplesAndPlacesInvolved(): Result<List<PeoplesAndPlacesInvolvedInTransferResponse>>
	suspend fun getKitsInvolved(involvedId: String?): Result<KitsInvolvedInTransferResponse>
	fun transferTools(request: TransferRequest): Deferred<Result<TransferResponse?>?>
	fun createTransfer(request: CreateTransferRequest?): Deferred<Result<TransferResponse?>?>
	fun getTransferReport(transferId: Long): Deferred<Result<TransferReportResponse?>?>
}
