/*
 * Navigation effect that asks the given InventoryNavigationImpl's inventoryList for a fragment
 * with a null argument, then adds it with the stored enter and exit animation pair.
 */
package app.inventory.nav

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation

class InventoryItemsNavigateAction(
    val arguments: Pair<Int, Int>,
    val navigation: InventoryNavigationImpl
) : FragmentEffect {
    override fun invoke(param: FragmentHost) {
        val host = param
        val fragment = navigation.inventoryList.create(null)
        host.addFragmentWithAnimation(fragment, arguments)
    }
}
