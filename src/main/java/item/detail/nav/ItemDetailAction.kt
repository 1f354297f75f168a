/*
 * Adds a fragment from the JalroRex creator to the host as forward navigation, creating it only
 * when invoked.
 */
package item.detail.nav

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment

class ItemDetailAction(
    private val navigation: JalroRex,
) : FragmentEffect {

    override fun invoke(t: FragmentHost) =
        t.addFragment(
            navigation.fragmentFactory.create(),
            isForwardNavigation = true,
        )
}
