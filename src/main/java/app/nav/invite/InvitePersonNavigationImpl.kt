/*
 * Implements InvitePersonNavigation. The finish, pop and rollupToBase getters build a fresh effect
 * on each access, while inviteSuccess always returns the one InviteSuccessHandler created with the
 * instance. That handler builds an InvitePersonFragment through the host's fragment factory. It
 * stores the fixed success result in the fragment's arguments and shows the fragment as a dialog.
 */
package app.nav.invite

import people.InvitePersonFragment
import fragments.FragmentFactories
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.PopScreenStackAction
import app.nav.core.showDialogOnce
import android.os.Parcelable
import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.people.invite.InvitePersonNavigation

class InvitePersonNavigationImpl : InvitePersonNavigation {
    override val inviteSuccess: AltFragmentEffect
        get() = inviteSuccessHandler

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val rollupToBase: FragmentEffect
        get() = PopScreenStackAction()

    /**
     * Built at construction, so the inviteSuccess getter already finds it set whenever it is read.
     */
    val inviteSuccessHandler = InviteSuccessHandler(InvitePersonNavigation.InvitePersonResults.InviteSuccess)

    class InviteSuccessHandler(success: InvitePersonNavigation.InvitePersonResults.InviteSuccess) : AltFragmentEffect {
        val success: Parcelable = success

        override operator fun invoke(host: FragmentHost) {
            val fragmentFactory = FragmentFactories.fragmentFactoryOf(host as FragmentHost, "t", "getFragmentFactory(...)")
            val classLoader = InvitePersonFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                InvitePersonFragment::class.java, classLoader, fragmentFactory, classLoader, "instantiate(...)"
            ) as InvitePersonFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, success))

            // The tag joins the class name with the result's string form; since the result is
            // fixed, every call uses the same tag.
            host.showDialogOnce(
                tag = "${InvitePersonFragment::class.java.name}$success",
                dialogFragment = fragment,
                requestCode = android.R.id.content
            )
        }
    }
}
