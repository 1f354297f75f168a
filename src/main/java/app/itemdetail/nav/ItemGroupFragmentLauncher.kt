/*
 * Opens an item group screen: when invoked with a FragmentHost, it builds ItemGroupFragment
 * through the host's fragment factory, sets the summary as its arguments, then adds it with
 * animation.
 */
package app.itemdetail.nav

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import inventory.entries.ItemGroupFragment
import onekey.inventory.data.InventoryItemGroupSummary

class ItemGroupFragmentLauncher(private val summary: InventoryItemGroupSummary) : FragmentEffect {
    override fun invoke(t: FragmentHost) {
        val fragmentClass = ItemGroupFragment::class.java
        val classLoader = fragmentClass.classLoader
        // The !! throws if the class has no class loader; instantiating by name lets the host's
        // factory decide how the fragment is built.
        val fragment = t.fragmentFactory.instantiate(classLoader!!, fragmentClass.name) as ItemGroupFragment
        // The summary becomes the fragment's argument under its bundle key.
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, summary))
        t.addFragmentWithAnimation(fragment, null)
    }
}
