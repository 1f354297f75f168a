/*
 * Opens the pending transfers screen for one person. invoke instantiates PendingTransfersFragment
 * through the host's fragment factory, stores the id as a Long under BUNDLE_KEY, and adds the
 * fragment to the host with true.
 */
package app.people.nav

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.fragmentManager
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import pendingtransfers.PendingTransfersFragment

class PendingTransfersAction(private val personId: Long) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        val fragmentFactory = host.fragmentManager.fragmentFactory
        val classLoader = PendingTransfersFragment::class.java.classLoader
        val fragment = fragmentFactory.instantiate(
            classLoader!!,
            PendingTransfersFragment::class.java.name
        ) as PendingTransfersFragment
        // The arguments are attached before the fragment is added to the host, so addFragment is
        // always the last step.
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, personId))
        host.addFragment(fragment, true)
    }
}
