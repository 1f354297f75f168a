/*
 * Opens ItemInfoFragment for one item. The fragment is created through the host's fragment factory
 * rather than a constructor, given the item id under its BUNDLE_KEY, and added to the host.
 */
package app.itemdetail.nav2

import inventory.item.info.ItemInfoFragment
import app.nav.args.putArguments
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment

internal class NoteListAction(
    private val itemId: Int
) : FragmentEffect {
    override fun invoke(t: FragmentHost) {
        val fragment = t.fragmentFactory.instantiate(
            ItemInfoFragment::class.java.classLoader!!,
            ItemInfoFragment::class.java.name
        ) as ItemInfoFragment
        fragment.putArguments(BundlePair(fragment.BUNDLE_KEY, itemId))
        t.addFragment(fragment, true)
    }
}
