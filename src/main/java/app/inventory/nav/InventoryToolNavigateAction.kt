/*
 * Navigation effect that asks inventoryList for a fragment built for the given tool id and adds it
 * to the host with no animation pair.
 */
package app.inventory.nav

import onekey.data.primitive.ToolId
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation

class InventoryToolNavigateAction(
    val navigation: InventoryNavigationImpl,
    val toolId: ToolId
) : FragmentEffect {
    override fun invoke(param: FragmentHost) = with(param) {
        addFragmentWithAnimation(navigation.inventoryList.create(toolId), null)
    }
}
