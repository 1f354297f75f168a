/*
 * Fragment effect that creates the duplicate-items transfer screen for one item group through the
 * navigator's screen factory and adds it to the back stack, so back returns to the previous
 * screen.
 */
package app.places

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragment
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.places.transfer.transferkitduplicateitems.TransferDuplicateItemsParams

class TransferDuplicateItemsLauncher(
    private val component: PlacesNavigator,
    private val itemGroupSummary: InventoryItemGroupSummary,
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        val fragment = component.component.create(TransferDuplicateItemsParams(itemGroupSummary))
        host.addFragment(
            fragment = fragment,
            addToBackStack = true
        )
    }
}
