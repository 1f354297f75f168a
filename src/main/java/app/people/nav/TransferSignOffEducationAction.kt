/*
 * Opens the transfer sign-off education screen for one person. invoke instantiates the fragment
 * through the host's fragment factory, stores the person id as a Long under BUNDLE_KEY, and adds
 * it to the host with true.
 */
package app.people.nav

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.fragmentManager
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import transfersignoff.TransferSignOffEducationFragment

class TransferSignOffEducationAction(private val personId: Long) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        val fragmentFactory = host.fragmentManager.fragmentFactory
        val classLoader = TransferSignOffEducationFragment::class.java.classLoader
        // If instantiate or the cast throws, nothing has been added to the host, since addFragment
        // is the last step.
        val fragment = fragmentFactory.instantiate(
            classLoader!!,
            TransferSignOffEducationFragment::class.java.name
        ) as TransferSignOffEducationFragment
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, personId))
        host.addFragment(fragment, true)
    }
}
