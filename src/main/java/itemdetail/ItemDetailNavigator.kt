/*
 * Implements NavigationContract by returning effects instead of navigating directly. stepAt hands
 * this navigator and an index to ItemDetailRewriteStep, which reads rewriter from it when it runs,
 * so both constructor values are public.
 */
package itemdetail

import android.content.Intent
import android.net.Uri
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.service.ui.NavigationContract
import app.support.AppUtils
import repair.order.StartOrderFragment
import screens.ScreenFactories

class ItemDetailNavigator(
    val screenFactory: ScreenFactories.Factory,
    val rewriter: StartOrderFragment.StartOrderFactory
) : NavigationContract {

    /**
     * The step holds this navigator; no fragment is built until the step is invoked.
     */
    override fun stepAt(index: Int): ItemDetailRewriteStep = ItemDetailRewriteStep(this, index)

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override fun navigateTo(index: Int): FragmentEffect = FragmentEffect { it.addFragment(screenFactory.create(index), true) }

    /**
     * Wraps a plain view intent for the URL; nothing starts here.
     */
    override fun openUrl(url: String): IntentNavigationEffect =
        AppUtils.toIntentWrapper(this, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
