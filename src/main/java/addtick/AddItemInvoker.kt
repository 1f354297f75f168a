/*
 * Wraps an add-item tick request as a fragment effect. When invoked with a host, it builds an
 * AddItemFragment through the host's fragment factory, gives it the tick and an AddItemResult
 * marker as arguments, and adds it to the host.
 */
package addtick

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import binding.CycleInfoBinder
import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.add.item.AddItemParams
import onekey.addflow.tick.ConnectTickNavigation

class AddItemInvoker(
    val tick: AddItemParams.Tick
) : FragmentEffect {
    override fun invoke(param: FragmentHost) {
        val host = param as FragmentHost
        val factory = CycleInfoBinder.fragmentFactory(host, "getFragmentFactory(...)")
        val classLoader = AddItemFragment::class.java.classLoader
        val fragment = FragmentInstantiator.instantiate(
            AddItemFragment::class.java,
            classLoader,
            factory,
            classLoader,
            "instantiate(...)"
        ) as AddItemFragment
        // Arguments go on before the fragment reaches the host, so the added fragment already
        // carries the tick under BUNDLE_KEY_1 and the result marker under BUNDLE_KEY_2.
        fragment.withArguments(
            BundlePair(fragment.BUNDLE_KEY_1, tick),
            BundlePair(fragment.BUNDLE_KEY_2, ConnectTickNavigation.ConnectTickResults.AddItemResult)
        )
        host.addFragment(fragment, true)
    }
}
