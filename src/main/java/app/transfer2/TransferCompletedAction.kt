/*
 * Shows the transfer-completed screen: invoking this effect with a host packs the stored transfer
 * details into TransferCompletedParams, has the factory's use case create the screen from them,
 * and adds it to the host with the flag set to true.
 */
package app.transfer2

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragment
import onekey.places.transfer.transfercompleted.TransferCompletedParams

class TransferCompletedAction(
    val factory: TransferScreenFactory,
    val transferId: Long,
    val transferDate: String,
    val itemsCount: Int,
    val transferAmount: Int,
    val transferPlace: String,
    val placeName: String?,
    val type: String?,
    val receiptNumber: String?,
    val notes: String?,
) : FragmentEffect {
    override fun invoke(t: FragmentHost) {
        // The params are positional, so the order must match TransferCompletedParams; swapping
        // transferDate and transferPlace, both String, would still compile.
        t.addFragment(
            factory.interactor.create(
                TransferCompletedParams(
                    transferId,
                    transferDate,
                    itemsCount,
                    transferAmount,
                    transferPlace,
                    placeName,
                    type,
                    receiptNumber,
                    notes
                )
            ),
            true
        )
    }
}
