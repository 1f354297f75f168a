/*
 * Shows the invitation status screen as a navigation effect. The host's fragment factory
 * instantiates InvitationStatusFragment by class name, the status response is attached as its
 * argument, and the host adds it through addFragmentWithAnimation.
 */
package app.invitation.nav

import app.invitation.ui.InvitationStatusFragment
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.account.data.InvitationStatusResponse

class InvitationStatusAction(
    private val invitationStatus: InvitationStatusResponse,
) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        val fragmentFactory = host.fragmentFactory
        val classLoader = InvitationStatusFragment::class.java.classLoader
        // Going through the host's FragmentFactory means whatever factory is installed there
        // decides how the fragment is built; the cast expects that class back.
        val fragment = fragmentFactory.instantiate(
            classLoader,
            InvitationStatusFragment::class.java.name,
        ) as InvitationStatusFragment
        // The arguments are set before the fragment is added, so the status is present under
        // BUNDLE_KEY from its creation.
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, invitationStatus))
        host.addFragmentWithAnimation(
            fragment,
            null,
        )
    }
}
