/*
 * Opens the audit scan for a person at a place. invoke packs the three constructor values into
 * PersonalAuditScanParams, stores that object under the fragment's key, and adds the fragment to
 * the host with true.
 */
package app.people.nav

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.fragmentManager
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.people.audit.PersonalAuditScanFragment
import onekey.people.audit.PersonalAuditScanParams

class LaunchAuditAction(
    private val personId: Long,
    private val personName: String,
    private val placeId: Long
) : FragmentEffect {
    override fun invoke(host: FragmentHost) {


        // The params take placeId before personName, unlike the constructor. So
        // LaunchAuditAction(1, "X", 7) yields PersonalAuditScanParams(1, 7, "X").
        val params = PersonalAuditScanParams(
            personId,
            placeId,
            personName
        )
        val fragmentFactory = host.fragmentManager.fragmentFactory
        val classLoader = PersonalAuditScanFragment::class.java.classLoader
        val fragment = fragmentFactory.instantiate(
            classLoader!!,
            PersonalAuditScanFragment::class.java.name
        ) as PersonalAuditScanFragment
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
        host.addFragment(fragment, true)
    }
}
