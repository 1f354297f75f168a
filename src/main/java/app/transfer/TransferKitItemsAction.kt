/*
 * Opens the kit-items screen for one kit: the navigation's kit-items factory builds a fragment
 * from TransferKitItemsParams and the action adds it to the host. A null selectedKitItems falls
 * back to ButtonVisibility.HIDE_BUTTON, and the results are keyed with TransferKitResult.
 */
package app.transfer

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.transfer.kit.ButtonVisibility
import onekey.places.transfer.additemstotransfer.AddItemsToTransferResults
import onekey.places.transfer.transferkititems.TransferKitItemsParams

class TransferKitItemsAction(
    val transferNavigation: TransferNavigation,
    val kitId: Long,
    val selectedKitItems: ButtonVisibility?
) : FragmentEffect {
    override fun invoke(fragmentHost: FragmentHost) {
        fragmentHost.addFragment(transferNavigation.transferKitItemsFactory.create(
            TransferKitItemsParams(
                kitId,
                selectedKitItems ?: ButtonVisibility.HIDE_BUTTON,
                AddItemsToTransferResults.TransferKitResult
        )), true)
    }
}
