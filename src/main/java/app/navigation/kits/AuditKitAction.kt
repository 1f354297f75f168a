/*
 * Opens the audit screen for one kit. invoke instantiates AuditKitFragment through the host's
 * fragment factory, puts kitId under its bundle key, and adds it with addFragment and true.
 */
package app.navigation.kits

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.kits.audit.AuditKitFragment

class AuditKitAction(
    private val kitId: Long
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        val classLoader = AuditKitFragment::class.java.classLoader
        val fragment = host.fragmentFactory
            .instantiate(classLoader, AuditKitFragment::class.java.name) as AuditKitFragment
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, kitId))
        host.addFragment(fragment, true)
    }
}
