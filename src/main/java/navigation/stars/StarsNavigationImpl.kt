/*
 * Gives the stars survey screens their navigation. The pop and finish getters build a new
 * screen-stack-clearing action and a new finish-activity effect on every read. contactLauncher is
 * one fixed launcher for the default contact; it creates a ContactFragment through the host's
 * fragment factory and shows it as a dialog over the content view.
 */
package navigation.stars

import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.fragmentManager
import app.nav.core.showDialogOnce
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import contact2.ContactFragment
import onekey.surveys.networkuser.StarsNavigation
import onekey.surveys.networkuser.StarsNavigation.StarsResults.SurveyContact

class StarsNavigationImpl : StarsNavigation {

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    /**
     * Created once per instance, always with SurveyContact.Default.
     */
    override val contactLauncher = SurveyContactLauncher(SurveyContact.Default)


    class SurveyContactLauncher(private val contact: SurveyContact) : AltFragmentEffect {
        override fun invoke(host: FragmentHost) {
            val fragmentFactory = host.fragmentManager.fragmentFactory
            val classLoader = ContactFragment::class.java.classLoader
            val fragment = fragmentFactory.instantiate(
                classLoader,
                ContactFragment::class.java.name
            ) as ContactFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, contact))
            // The tag appends the contact's string form to the class name, so each contact value
            // gets its own tag.
            host.showDialogOnce(
                "${ContactFragment::class.java.name}$contact",
                fragment,
                android.R.id.content
            )
        }

    }

}
