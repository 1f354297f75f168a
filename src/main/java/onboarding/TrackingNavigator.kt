/*
 * Provides onboarding tracking navigation. It can close the activity, clear the screen stack, push
 * the account creation screen, and show the tracking options and tracking host fragments as
 * dialogs. Every fragment comes from the host's fragmentFactory by class name. It is then either
 * added to the stack or passed with a tag to showDialogOnce over android.R.id.content. The three
 * action fields are built once per navigator, while finish and pop are getters that build a new
 * effect on each read.
 */
package onboarding

import android.os.Parcelable
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.nav.core.showDialogOnce
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.base.vintage.EmptyResults
import onekey.location.tracking.options.TrackingOptionsFragment
import onekey.unauthenticated.create.account.CreateAccountFragment
import tracking.TrackingNavigation
import trackinghost.TrackingHostFragment

class TrackingNavigator : TrackingNavigation {
    override val finish: NavigationEffect
        get() = FinishActivityEffect()
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
    override val createAccountAction: CreateAccountAction = CreateAccountAction()
    /**
     * The options screen is always opened with EmptyResults.DoNothingUnit as its finishAnimation
     * argument.
     */
    override val trackingOptionsAction: AltFragmentEffect =
        TrackingOptionsAction(EmptyResults.DoNothingUnit)
    override val hostFragmentAction: HostFragmentAction = HostFragmentAction()

    class CreateAccountAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val classLoader = CreateAccountFragment::class.java.classLoader
            val createAccountFragment = host.fragmentFactory
                .instantiate(classLoader, CreateAccountFragment::class.java.name) as CreateAccountFragment
            host.addFragment(createAccountFragment, true)
        }
    }

    class TrackingOptionsAction(
        private val finishAnimation: Parcelable
    ) : AltFragmentEffect {
        override fun invoke(host: FragmentHost) {
            val classLoader = TrackingOptionsFragment::class.java.classLoader
            val trackingOptionsFragment = host.fragmentFactory
                .instantiate(classLoader, TrackingOptionsFragment::class.java.name) as TrackingOptionsFragment
            // Background permission is set to NONE every time this action opens the screen.
            val backgroundPermission = TrackingOptionsFragment.BackgroundPermission.NONE
            // hand the pairs to the fragment
            trackingOptionsFragment.withArguments(
                    BundlePair(trackingOptionsFragment.firstKey, finishAnimation),
                    BundlePair(trackingOptionsFragment.secondKey, backgroundPermission)
            )
            // The tag joins the class name with the string forms of both arguments. For example,
            // the class name is followed by the finishAnimation text and then NONE, so different
            // arguments give showDialogOnce different tags.
            val tag = "${TrackingOptionsFragment::class.java.name}" +
                    "$finishAnimation$backgroundPermission"
            host.showDialogOnce(tag, trackingOptionsFragment, android.R.id.content)
        }
    }

    class HostFragmentAction : AltFragmentEffect {
        override fun invoke(host: FragmentHost) {
            val classLoader = TrackingHostFragment::class.java.classLoader
            val trackingHostFragment = host.fragmentFactory
                .instantiate(classLoader, TrackingHostFragment::class.java.name) as TrackingHostFragment
            // The tag is only the class name, because this fragment gets no arguments.
            host.showDialogOnce(
                TrackingHostFragment::class.java.name,
                trackingHostFragment,
                android.R.id.content
            )
        }
    }
}
