/*
 * Routes of the item detail flow: itemDetail starts ItemDetailActivity with its params, while
 * loading, footer and header put a screen into the fragment container. Screen effects are built
 * once per navigator and reused; finish and pop give new effects on each read. Each screen effect
 * calls addFragmentWithAnimation with no animations, so it does nothing when a fragment of the
 * same class is already in the manager.
 */
package app.nav.itemdetail

import android.content.Intent
import androidx.core.os.bundleOf
import browser.BrowserFragment
import bundles.bundleKeyFor
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import com.ralvalia.mymilwaukee.loading.LoadingFragment
import itemroutes.ItemDetailRoutes
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragmentWithAnimation
import onekey.addflow.selecttracker.SelectTrackerFragment
import onekey.addflow.tick.SuccessAction

class ItemDetailNavigator constructor(
  private val selectTracker: SelectTrackerFragment.Navigator
) : ItemDetailRoutes {

  override fun itemDetail(itemRef: Int): NavigationEffect =
    ItemDetailActivityEffect(ItemDetailParams(itemRef))

  override val loading: FragmentEffect
    get() = loadingEffect

  override val footer: FragmentEffect
    get() = subFragmentEffect

  override val header: FragmentEffect
    get() = newItemEffect

  override val finish: NavigationEffect
    get() = FinishActivityEffect()

  override val pop: FragmentEffect
    get() = ClearScreenStackAction()

  class ItemDetailActivityEffect(
    private val params: ItemDetailParams
  ) : NavigationEffect {
    override fun invoke(host: ContextHost) {
      val context = host.screenContext
      val launchIntent = Intent(host.screenContext, ItemDetailActivity::class.java)
      // Params go under the name from ItemDetailActivity's bundleKeyFor(), so whatever reads them
      // has to use that same key name.
      launchIntent.putExtras(bundleOf(ItemDetailActivity::class.bundleKeyFor().name to params))
      context.startActivity(launchIntent)
    }
  }

  class SubFragmentEffect : FragmentEffect {
    override fun invoke(host: FragmentHost) {
      // Built through the manager's fragmentFactory, the one that also restores fragments; the
      // cast throws if the factory returns another type.
      val subFragment = host.screenFragmentManager.fragmentFactory.instantiate(
        BrowserFragment::class.java.classLoader,
        BrowserFragment::class.java.name
      ) as BrowserFragment
      host.addFragmentWithAnimation(subFragment, null)
    }
  }

  class LoadingEffect : FragmentEffect {
    override fun invoke(host: FragmentHost) {
      val fragment = host.screenFragmentManager.fragmentFactory.instantiate(
        LoadingFragment::class.java.classLoader,
        LoadingFragment::class.java.name
      ) as LoadingFragment
      host.addFragmentWithAnimation(fragment, null)
    }
  }

  /**
   * These fields sit below the getters but are set during construction, before any getter can run.
   */
  private val subFragmentEffect = SubFragmentEffect()
  private val newItemEffect = object : FragmentEffect {
    override fun invoke(host: FragmentHost) {
      // selectTracker supplies the screen for SuccessAction.NewItem, and it is asked anew each
      // time the effect runs.
      host.addFragmentWithAnimation(selectTracker.fragmentFor(SuccessAction.NewItem, null), null)
    }
  }
  private val loadingEffect = LoadingEffect()
}
