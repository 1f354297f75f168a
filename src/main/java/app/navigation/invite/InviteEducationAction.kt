/*
 * Opens the invite education screen as a navigation effect. When invoked with a host, it builds
 * InviteEducationScreen through the host's fragment factory by class name. It then stores the
 * params under the screen's bundle key and adds the fragment with an animation.
 */
package app.navigation.invite

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import education.invite.InviteEducationScreen
import onekey.education.invite.InviteEducationParams

class InviteEducationAction(private val params: InviteEducationParams) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        // The screen class's own class loader is handed to the factory so it can resolve the class
        // from its name.
        val classLoader = InviteEducationScreen::class.java.classLoader
        val fragment = host.fragmentFactory
            .instantiate(classLoader, InviteEducationScreen::class.java.name) as InviteEducationScreen
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
        host.addFragmentWithAnimation(fragment, null)
    }
}
