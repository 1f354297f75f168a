package seldera.di

import audit.ItemDetailNavigator
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment
import com.fendetia.feature.item.detail.core.ItemDetailRewriteParams
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import navigation.addFragment

/**
 * Implementation of [ItemDetailNavigator].
 * Handles navigation to the Item Detail screen using the provided ItemDetailRewriteFragment factory.
 */
class JalroRex(
    private val itemDetailFactory: ItemDetailRewriteFragment.Factory
) : ItemDetailNavigator {
    /**
     * Every read returns a new FinishActivityEffect, so no state is shared between uses.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    /**
     * Returns a FragmentEffect to navigate to the Item Detail screen.
     *
     * @param itemId The ID of the item to be detailed.
     */
    override fun itemDetail(itemId: Int): FragmentEffect = object : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            // The Int itemId goes into ItemDetailRewriteParams. Adding to the back stack lets back
            // navigation return to the current screen.
            t.addFragment(itemDetailFactory.create(ItemDetailRewriteParams(itemId)), addToBackStack = true)
        }
    }

    /**
     * pop maps to ClearScreenStackAction, as in the other navigators here.
     */
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
}
