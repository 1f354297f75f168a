/*
 * Implements JalroRex navigation. itemDetail returns a lambda effect that, when run against a
 * host, creates an ItemDetailRewriteFragment for the kit id and adds it to the back stack; finish
 * and pop build a new FinishActivityEffect or ClearScreenStackAction on each call.
 */
package jalrorex

import itemdetail.JalroRex
import javax.inject.Inject
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import navigation.addFragment
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment
import com.fendetia.feature.item.detail.core.ItemDetailRewriteParams

class ItemDetailNavigator @Inject constructor(
    private val itemDetailFragment: ItemDetailRewriteFragment.Factory
) : JalroRex {

    override fun getFinish(): NavigationEffect = FinishActivityEffect()

    override fun getPop(): FragmentEffect = ClearScreenStackAction()

    /**
     * The fragment is created inside the lambda, once per invocation, so running the same effect
     * twice adds two screens.
     */
    override fun itemDetail(kitId: Int): FragmentEffect =  FragmentEffect { hostFragment: FragmentHost ->
        val itemDetailScreen = itemDetailFragment.create(ItemDetailRewriteParams(kitId))
        hostFragment.addFragment(itemDetailScreen, true)
    }

}
