/*
 * Carries out the transfer operations by forwarding each call to one of four API sources. The
 * lookups of the people, places and kits involved suspend directly on the list API and return its
 * Result unchanged. Sending tools, creating a transfer and fetching a report are each started with
 * async on the injected scope, so the work begins at once and the caller collects the result by
 * awaiting the returned Deferred.
 */
package onekey.tooltransfers.repo

import app.core.Result
import app.coroutines.ToolCoroutineScope
import app.places.local.ToolTransferApi
import app.places.local.TransferListApi
import app.places.local.TransferReportApi
import app.places.local.UserItemTransferApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import onekey.places.data.CreateTransferRequest
import onekey.places.data.KitsInvolvedInTransferResponse
import onekey.places.data.PeoplesAndPlacesInvolvedInTransferResponse
import onekey.places.data.TransferReportResponse
import onekey.places.data.TransferRequest
import onekey.places.data.TransferResponse

class ToolTransfersImpl(
	private val api: UserItemTransferApi,
	private val involvedSource: TransferListApi,
	private val transferSource: ToolTransferApi,
	private val reportSource: TransferReportApi,
	private val scope: ToolCoroutineScope
) : ToolTransfers {
	override suspend fun getPeoplesAndPlacesInvolved(): Result<List<PeoplesAndPlacesInvolvedInTransferResponse>> {
		return involvedSource.listTransfers()
	}

	override suspend fun getKitsInvolved(involvedId: String?): Result<KitsInvolvedInTransferResponse> {
		return involvedSource.getPendingKitTransfers(involvedId)
	}

	override fun transferTools(request: TransferRequest): Deferred<Result<TransferResponse?>?> {
		// Because async runs on the injected scope, the request's lifetime follows that scope
		// rather than the caller's coroutine.
		return scope.async {
			transferSource.createToolTransfer(request)
		}
	}

	override fun createTransfer(request: CreateTransferRequest?): Deferred<Result<TransferResponse?>?> {
		return scope.async {
			api.createTransfer(request)
		}
	}

	override fun getTransferReport(transferId: Long): Deferred<Result<TransferReportResponse?>?> {
		return scope.async {
			reportSource.getTransferReport(transferId)
		}
	}

}
