/*
 * Item detail navigation: pop and finish effects, plus an effect that builds the detail fragment
 * for an item ID through the injected factory and adds it to the host.
 */
package itemdetail2

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment
import com.fendetia.feature.item.detail.core.ItemDetailRewriteParams
import onekey.people.inventorylist.ItemDetailDestination

internal class JalroRex(
    private val detailFactory: ItemDetailRewriteFragment.Factory,
) : ItemDetailDestination {

    override val finish: NavigationEffect get() = FinishActivityEffect()

    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override fun itemDetail(itemID: Int): FragmentEffect {
        return object : FragmentEffect {
            override fun invoke(navigator: FragmentHost) {
                // The fragment is created when the effect is invoked, not when itemDetail is
                // called, so each invocation adds a new fragment.
                val detail = detailFactory.create(ItemDetailRewriteParams(itemID))
                navigator.addFragment(detail, true)
            }
        }
    }
}
