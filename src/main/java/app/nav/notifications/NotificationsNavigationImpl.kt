/*
 * Implements NotificationsNavigation. navigationEvents adds an AddEmailFragment to the host, and
 * router shows a TradesSelectorFragment as a dialog. Both handlers are created once with the
 * instance and returned by their getters, while finish and pop build a fresh effect on each
 * access. Each handler builds its fragment through the host's fragment factory rather than calling
 * a constructor.
 */
package app.nav.notifications

import trades.TradesSelectorFragment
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
import app.settings.addemail.AddEmailFragment
import fragments.FragmentFactories
import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.settings.notifications.NotificationsNavigation
import routing.NotificationsRoutes

class NotificationsNavigationImpl : NotificationsNavigation {
    override val navigationEvents: NotificationsHandler
        get() = notificationsHandler

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val router: TradesSelectorHandler
        get() = tradesSelectorHandler

    /**
     * Created at construction, so the getters above return these same instances on every access.
     */
    val notificationsHandler = NotificationsHandler()
    val tradesSelectorHandler = TradesSelectorHandler(NotificationsNavigation.NotificationsResults.TradesSelector)

    class NotificationsHandler : NotificationsRoutes.NotificationsHandler {
        override fun invoke(host: FragmentHost) {
            val fragmentFactory = FragmentFactories.fragmentFactoryOf(host, "t", "getFragmentFactory(...)")
            val classLoader = AddEmailFragment::class.java.classLoader
            // No arguments are attached here, unlike the selector dialog.
            host.addFragment(
                fragment = FragmentInstantiator.instantiate(
                    AddEmailFragment::class.java, classLoader, fragmentFactory, classLoader, "instantiate(...)"
                ) as AddEmailFragment
            )
        }
    }

    class TradesSelectorHandler(selector: NotificationsNavigation.NotificationsResults.TradesSelector) : NotificationsRoutes.TradesSelectorHandler {
        val selector: Parcelable = selector

        override operator fun invoke(host: FragmentHost) {
            val fragmentFactory = FragmentFactories.fragmentFactoryOf(host, "t", "getFragmentFactory(...)")
            val classLoader = TradesSelectorFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                TradesSelectorFragment::class.java, classLoader, fragmentFactory, classLoader, "instantiate(...)"
            ) as TradesSelectorFragment
            // The selector result is stored under the fragment's BUNDLE_KEY before the dialog is
            // shown.
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, selector))

            // The tag joins the class name with the selector's string form, so repeated calls
            // produce the same tag.
            host.showDialogOnce(
                tag = "${TradesSelectorFragment::class.java.name}$selector",
                dialogFragment = fragment,
                requestCode = android.R.id.content
            )
        }
    }
}
