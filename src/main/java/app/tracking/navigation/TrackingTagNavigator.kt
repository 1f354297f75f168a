/*
 * Navigation for the tracking tag flow, mapping each navigation property or call to an effect.
 * Fragment effects create their fragment through the host's fragment factory. They either push it
 * on the back stack or add it as a child over android.R.id.content, under a tag built from the
 * class name and its arguments. Intent effects either start MainActivity with a cleared top and a
 * new task or view a URL. Four effects are built once per navigator and reused, while
 * trackingLink, openUrl, finish and pop build new ones on every call.
 */
package app.tracking.navigation

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.DoubleArgFragment
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.ViewHost
import app.nav.core.addChildFragment
import app.nav.core.addFragment
import navigation.addFragment
import app.support.AppUtils
import app.support.BundleBuilder
import brivenex.FragmentInstantiator
import app.support.TrackingTagNavigation
import app.util.convert.ValueHelpers
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import eula.EulaFragment
import app.login.LoginFragment
import onekey.addflow.selecttracker.TrackingTagOptionalInformationNavigation
import onekey.location.tracking.options.TrackingOptionsFragment
import onekey.main.legacy.MainActivity
import onekey.main.legacy.MainActivityViewModelParams
import tag.TagFragment

class TrackingTagNavigator : TrackingTagNavigation {

    private val optionalInfoScreen = OptionalInfoScreen()
    private val tagScreen = TagScreen()
    /**
     * tagScreenEffect yields the effect that opens TagFragment, and optionalInfo yields the one
     * that opens LoginFragment.
     */
    override val tagScreenEffect: OptionalInfoScreen
        get() = optionalInfoScreen
    override val optionalInfo: TagScreen
        get() = tagScreen

    /**
     * Built once, with the TrackingOptions result as its options argument.
     */
    private val trackingOptionsScreen =
        TrackingOptionsScreen(options = TrackingTagOptionalInformationNavigation.TrackingTagOptionalInformationResults.TrackingOptions)

    override val backgroundTrackingOptions: ViewHost
        get() = trackingOptionsScreen

    /**
     * The params are created once with a null argument, so every launch passes the same params
     * instance.
     */
    private val mainActivityScreen = MainActivityLauncher(
        MainActivityViewModelParams(
            null,
        )
    )

    override val trackingOptions: NavigationEffect
        get() = mainActivityScreen

    override fun trackingLink(url: String): ViewHost {
        return TrackingLinkScreen(url)
    }

    /**
     * Adds EulaFragment as a child in android.R.id.content instead of pushing it on the back
     * stack. The link string is both its argument and the suffix of its tag, so each distinct link
     * gets a distinct tag.
     */
    class TrackingLinkScreen(private val linkScreen: String) : ViewHost {
        override fun invoke(fragment: FragmentHost) {
            val fragmentClass = EulaFragment::class.java
            val fragmentFactory = fragment.fragmentFactory
            val classLoader = EulaFragment::class.java.classLoader
            val target = FragmentInstantiator.instantiate(
                fragmentClass,
                classLoader,
                fragmentFactory,
                classLoader,
                "instantiate(...)"
            ) as EulaFragment
            target.withArguments(BundlePair(target.BUNDLE_KEY, linkScreen))
            fragment.addChildFragment(EulaFragment::class.java.name + linkScreen, target, android.R.id.content)
        }
    }

    /**
     * Wraps an ACTION_VIEW intent for the parsed URL through AppUtils.toIntentWrapper, passing
     * this navigator along.
     */
    override fun openUrl(url: String): IntentNavigationEffect {
        val intent = Intent(Intent.ACTION_VIEW,
            Uri.parse(url)
        )
        return AppUtils.toIntentWrapper(this, intent)
    }

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    class MainActivityLauncher(private val params: MainActivityViewModelParams) :
        NavigationEffect {
        override fun invoke(hostContext: ContextHost) {
            val context = hostContext.screenContext
            val intent = Intent(hostContext.screenContext, MainActivity::class.java)
            // Params go into the extras under the key that ValueHelpers derives for MainActivity.
            intent.putExtras(BundleBuilder.of(Pair(ValueHelpers.bundleKeyFor(MainActivity::class).key, params)))
            // CLEAR_TOP finishes any activities above an existing MainActivity in the task, and
            // NEW_TASK lets the start succeed from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Pushes TagFragment onto the back stack with no arguments.
     */
    class OptionalInfoScreen : FragmentEffect {
        override fun invoke(fragment: FragmentHost) {
            val fragmentClass = TagFragment::class.java
            val fragmentFactory = fragment.fragmentFactory
            val classLoader = TagFragment::class.java.classLoader
            val target = FragmentInstantiator.instantiate(
                fragmentClass,
                classLoader,
                fragmentFactory,
                classLoader,
                "instantiate(...)"
            ) as TagFragment
            fragment.addFragment(target, addToBackStack = true)
        }
    }

    /**
     * Pushes LoginFragment onto the back stack with no arguments.
     */
    class TagScreen() : FragmentEffect {
        override fun invoke(fragment: FragmentHost) {
            val fragmentClass = LoginFragment::class.java
            val fragmentFactory = fragment.fragmentFactory
            val classLoader = LoginFragment::class.java.classLoader
            val target = FragmentInstantiator.instantiate(
                fragmentClass,
                classLoader,
                fragmentFactory,
                classLoader,
                "instantiate(...)"
            ) as LoginFragment
            fragment.addFragment(target, addToBackStack = true)
        }
    }

    class TrackingOptionsScreen(private val options: Parcelable) : ViewHost {
        override fun invoke(fragment: FragmentHost) {
            val fragmentClass = TrackingOptionsFragment::class.java
            val fragmentFactory = fragment.fragmentFactory
            val classLoader = TrackingOptionsFragment::class.java.classLoader
            val target = FragmentInstantiator.instantiate(
                fragmentClass,
                classLoader,
                fragmentFactory,
                classLoader,
                "instantiate(...)"
            ) as TrackingOptionsFragment
            // Always requests REQUIRE_BACKGROUND, which is passed as the second argument beside
            // options under the DoubleArgFragment keys.
            val mode = TrackingOptionsFragment.BackgroundMode.REQUIRE_BACKGROUND
            target.withArguments(
                BundlePair(DoubleArgFragment.Keys.firstKey(target), options),
                BundlePair(DoubleArgFragment.Keys.secondKey(target), mode)
            )
            // The tag joins the class name with the string forms of options and mode, so equal
            // options and mode always produce the same tag.
            fragment.addChildFragment(TrackingOptionsFragment::class.java.name + options + mode, target, android.R.id.content)
        }
    }

}
