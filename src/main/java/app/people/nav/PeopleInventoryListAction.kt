/*
 * Opens the item detail list for a person. invoke instantiates ItemDetailFragment, stores the
 * filter args under BUNDLE_KEY_1 and the person id under BUNDLE_KEY_2, then adds it to the host
 * with true.
 */
package app.people.nav

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.fragmentManager
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.people.inventorylist.ItemDetailArgs
import onekey.people.inventorylist.ItemDetailFragment

class PeopleInventoryListAction(
    private val filterType: ItemDetailArgs,
    private val personId: Long
) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        val fragmentFactory = host.fragmentManager.fragmentFactory
        val classLoader = ItemDetailFragment::class.java.classLoader
        val fragment = fragmentFactory.instantiate(
            classLoader!!,
            ItemDetailFragment::class.java.name
        ) as ItemDetailFragment
        // The two keys are the only link between each value and its reader, so swapping them would
        // put a Long where ItemDetailArgs is stored.
        fragment.withArguments(
            BundlePair(fragment.BUNDLE_KEY_1, filterType),
            BundlePair(fragment.BUNDLE_KEY_2, personId)
        )
        host.addFragment(fragment, true)
    }
}
