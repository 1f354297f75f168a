/*
 * Navigation effect that adds the fragment built by the navigator's serviceDateFactory for the
 * given item id, with the back-stack flag set.
 */
package app.itemdetail.nav2

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment

class OpenFragmentAction(
    private val factory: ItemDetailNavigator,
    private val itemId: Int,
) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        host.addFragment(
            factory.serviceDateFactory.create(itemId),
            true,
        )
    }
}
