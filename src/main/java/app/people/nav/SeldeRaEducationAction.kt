/*
 * Opens the audit education screen for a person. invoke instantiates
 * PersonalAuditEducationFragment through the host's fragment factory, stores the id under
 * BUNDLE_KEY_1 and the name under BUNDLE_KEY_2, and adds it to the host with true.
 */
package app.people.nav

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.fragmentManager
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.people.audit.education.PersonalAuditEducationFragment

class SeldeRaEducationAction(
    private val personId: Long,
    private val personName: String
) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        val fragmentFactory = host.fragmentManager.fragmentFactory
        val classLoader = PersonalAuditEducationFragment::class.java.classLoader
        // Instantiating through the FragmentManager's factory rather than the constructor lets any
        // factory installed on that manager decide how the fragment is built.
        val fragment = fragmentFactory.instantiate(
            classLoader!!,
            PersonalAuditEducationFragment::class.java.name
        ) as PersonalAuditEducationFragment
        fragment.withArguments(
            BundlePair(fragment.BUNDLE_KEY_1, personId),
            BundlePair(fragment.BUNDLE_KEY_2, personName)
        )
        host.addFragment(fragment, true)
    }
}
