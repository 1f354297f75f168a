/*
 * Navigation effect that adds the fragment the navigator's attachmentsFactory creates for the item
 * id, with addToBackstack set to true.
 */
package app.itemdetail.nav2

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment

class PurchaseInfoAction(
    private val factory: ItemDetailNavigator,
    private val itemId: Int,
) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        host.addFragment(
            fragment = factory.attachmentsFactory.create(itemId),
            addToBackstack = true,
        )
    }
}
