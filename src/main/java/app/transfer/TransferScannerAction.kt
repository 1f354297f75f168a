/*
 * Opens the transfer scanner. When invoked, the navigation's scanner factory builds a fragment
 * from TransferScannerParams, filled from this action's fields, and the action adds that fragment
 * to the host. The result key is always ScannerResult.
 */
package app.transfer

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import java.util.Date
import onekey.places.transfer.additemstotransfer.AddItemsToTransferResults
import onekey.places.transfer.transferscanner.TransferScannerParams

class TransferScannerAction(
    val transferNavigation: TransferNavigation,
    val placeId: Int?,
    val toPlaceId: Int?,
    val ids: List<Long>?,
    val kitIds: List<Long>?,
    val isAutoScan: Boolean,
    val notes: String,
    val date: Date?,
    val fromId: Long?,
    val count: Int?,
    val toId: Long?,
    val idsInUpcomingTransfer: List<Long>,
    val kitIdsInUpcomingTransfer: List<Long>
) : FragmentEffect {

    override fun invoke(fragmentHost: FragmentHost) {
        // Named arguments match each field by name, including idsInUpcomingTransfer to
        // idsInAnUpcomingTransfer, so a change in the parameter order of TransferScannerParams
        // cannot swap same-typed values such as placeId and toPlaceId.
        fragmentHost.addFragment(transferNavigation.transferScannerFactory.create(
            TransferScannerParams(
                placeId = placeId,
                toPlaceId = toPlaceId,
                resultKey = AddItemsToTransferResults.ScannerResult,
                ids = ids,
                kitIds = kitIds,
                isAutoScan = isAutoScan,
                notes = notes,
                date = date,
                fromId = fromId,
                count = count,
                toId = toId,
                idsInAnUpcomingTransfer = idsInUpcomingTransfer,
                kitIdsInAnUpcomingTransfer = kitIdsInUpcomingTransfer,
            )),
            true
        )
    }
}
