/*
 * Opens the invite screen for one person. invoke builds InvitePersonFragment through the host
 * FragmentManager's factory, puts the person id in its arguments, and adds it to the host with the
 * flag true.
 */
package app.people.nav

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.fragmentManager
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.people.invite.InvitePersonFragment

class InvitePersonAction(private val personId: Long) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        val fragmentFactory = host.fragmentManager.fragmentFactory
        val classLoader = InvitePersonFragment::class.java.classLoader
        // The `!!` throws if the class loader is null, and the cast throws if the factory returns
        // another class; in either case nothing is added.
        val fragment = fragmentFactory.instantiate(
            classLoader!!,
            InvitePersonFragment::class.java.name
        ) as InvitePersonFragment
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, personId))
        host.addFragment(fragment, true)
    }
}
