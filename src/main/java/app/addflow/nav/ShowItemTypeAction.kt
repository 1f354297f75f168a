/*
 * An effect that adds ItemEntryFragment. The fragment is created through the host's fragment
 * factory, and a success action derived from the optional item id is stored in its arguments.
 */
package app.addflow.nav

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import itementry.ItemEntryFragment
import navcore.BundleArg
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navcore.addFragment
import onekey.addflow.tick.SuccessAction

class ShowItemTypeAction(private val itemId: Int?) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        // Null means a new item; otherwise the item is attached. For example, 7 gives Attach(7).
        val action = when (itemId) {
            is Int -> SuccessAction.Attach(itemId)
            else -> SuccessAction.NewItem
        }
        val fragmentFactory = host.fragmentFactory
        val classLoader = ItemEntryFragment::class.java.classLoader
        val navigation =
            fragmentFactory.instantiate(classLoader, ItemEntryFragment::class.java.name) as ItemEntryFragment
        // The bundle key is read from the created instance, so the key and the fragment that reads
        // it always agree.
        navigation.withArguments(BundleArg(navigation.BUNDLE_KEY, action))
        host.addFragment(navigation, true)
    }
}
