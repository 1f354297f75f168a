/*
 * Turns tool screen requests into navigation effects. The link routes pass a system intent to
 * intentEffect. connected, legacyTool and itemDetail wrap their parameters in private actions that
 * start an activity, putting the params in its extras under that activity class's bundleKeyFor
 * key. popAction pushes a SettingsFragment onto a FragmentHost. Nothing starts until an effect is
 * invoked.
 */
package app.navigation.tools

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.core.os.bundleOf

import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams

import details.SettingsFragment

import extras.bundleKeyFor

import onekey.data.primitive.Mpbid
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import onekey.openlink.toolcontrol.ui.ConnectedParams
import onekey.tools.legacy.tool.management.LegacyIxdaVexActivity
import onekey.tools.legacy.tool.management.LegacyIxdaVexParams

import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.fragmentManager
import navigation.addFragment

import tools.ToolRoutes

class ToolNavRoutes : ToolRoutes {
    /**
     * Built once at construction. FLAG_ACTIVITY_NEW_TASK allows the settings screen to start even
     * from a context that is not an activity.
     */
    override val settingsLink: IntentNavigationEffect =
        intentEffect(Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /**
     * Uri.parse accepts any string without checking it, so a malformed URL only shows up when the
     * intent is launched.
     */
    override fun productsLink(productsUrl: String): IntentNavigationEffect =
        intentEffect(Intent(Intent.ACTION_VIEW, Uri.parse(productsUrl)))

    override fun webLink(url: String): IntentNavigationEffect = intentEffect(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override val finish: NavigationEffect get() = FinishActivityEffect()

    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override fun connected(mpbid: Mpbid, showMyTools: Boolean): NavigationEffect = ConnectedScreenAction(
        ConnectedParams(mpbid, false, false)
    )

    override fun legacyTool(mpbid: Mpbid): NavigationEffect = LegacyToolScreenAction(
        LegacyIxdaVexParams(mpbid, false)
    )

    override fun itemDetail(id: Int): NavigationEffect = ItemDetailScreenAction(
        ItemDetailParams(id)
    )

    /**
     * Unlike the other two actions, this one adds no SINGLE_TOP flag, so repeated launches can
     * stack several copies of the activity.
     */
    private class ItemDetailScreenAction(private val params: ItemDetailParams) : NavigationEffect {
        override fun invoke(t: ContextHost) {
            val screenContext = t.screenContext
            val intent = Intent(t.screenContext, ItemDetailActivity::class.java)
            intent.putExtras(bundleOf(bundleKeyFor(ItemDetailActivity::class).key to params))
            screenContext.startActivity(intent)
        }
    }

    private class LegacyToolScreenAction(private val params: LegacyIxdaVexParams) : NavigationEffect {
        override fun invoke(t: ContextHost) {
            val screenContext = t.screenContext
            val intent = Intent(t.screenContext, LegacyIxdaVexActivity::class.java)
            intent.putExtras(bundleOf(bundleKeyFor(LegacyIxdaVexActivity::class).key to params))
            // If the activity is already on top of the task, SINGLE_TOP delivers the intent to
            // that instance instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            screenContext.startActivity(intent)
        }
    }

    private class ConnectedScreenAction(private val params: ConnectedParams) : NavigationEffect {
        override fun invoke(t: ContextHost) {
            val screenContext = t.screenContext
            val intent = Intent(t.screenContext, ConnectedActivity::class.java)
            intent.putExtras(bundleOf(bundleKeyFor(ConnectedActivity::class).key to params))
            // The same SINGLE_TOP reuse applies here, so a repeated connect request for a screen
            // already on top does not open a duplicate.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            screenContext.startActivity(intent)
        }
    }

    /**
     * One effect per routes instance; each invoke still instantiates a new SettingsFragment.
     */
    override val popAction = FragmentPushAction()

    class FragmentPushAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            // Instantiates through the manager's FragmentFactory, the same path the manager uses
            // when it recreates fragments; the cast throws ClassCastException if the factory
            // returns another type.
            val fragmentFactory = t.fragmentManager.fragmentFactory
            val classLoader = SettingsFragment::class.java.classLoader
            val fragment = fragmentFactory.instantiate(
                classLoader,
                SettingsFragment::class.java.name
            ) as SettingsFragment
            addFragment(t, fragment, true)
        }
    }
}
