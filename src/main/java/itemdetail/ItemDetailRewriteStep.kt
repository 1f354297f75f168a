/*
 * Fragment effect that, when given a host, asks the navigator's rewriter for the screen at index
 * with the StartOrderInformation result and adds it, building the fragment only at invoke time.
 */
package itemdetail

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation

class ItemDetailRewriteStep(
    private val navigator: ItemDetailNavigator,
    private val index: Int
) : FragmentEffect {

    override fun invoke(t: FragmentHost) {
        t.addFragment(
            navigator.rewriter.create(
                index,
                ItemDetailRewriteNavigation.ItemDetailResults.StartOrderInformation
            ),
            true
        )
    }
}
