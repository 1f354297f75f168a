/*
 * Produces navigation effects for a UrlAwareNavigator: finishing the activity, clearing the screen
 * stack, starting ItemDetailActivity for a device, and viewing a URL. Each member returns a new
 * effect object, and nothing runs until a host invokes that effect.
 */
package navigation

import addflow.trackingtag.UrlAwareNavigator
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.support.AppUtils
import app.util.convert.bundleKeyFor
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams

class ExternalNavigator : UrlAwareNavigator {
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    /**
     * The device id is wrapped into ItemDetailParams here, but the activity is started only when
     * the returned effect is invoked.
     */
    override fun itemDetail(deviceId: Int): NavigationEffect {
        val params = ItemDetailParams(deviceId)
        return ExternalItemDetailLauncher(itemDetailParams = params)
    }

    class ExternalItemDetailLauncher(
        private val itemDetailParams: ItemDetailParams,
    ) : NavigationEffect {

        override fun invoke(host: ContextHost) {
            with(host) {
                // The params are stored in the extras under the key that bundleKeyFor gives for
                // ItemDetailActivity's class.
                val newIntent = Intent(screenContext, ItemDetailActivity::class.java)
                    .putExtras(
                        bundleOf(
                            ItemDetailActivity::class.bundleKeyFor().key to itemDetailParams,
                        ),
                    )
                screenContext.startActivity(newIntent)
            }
        }
    }

    override fun openUrl(url: String): IntentNavigationEffect {
        // The intent is passed together with this navigator to AppUtils.toIntentWrapper, and that
        // wrapper is what gets returned.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        return AppUtils.toIntentWrapper(this, intent)
    }
}
