/*
 * Supplies the change-items flow with its navigation effects: scanner, item detail, finishing the
 * activity and clearing the screen stack. Each call or property read builds a new effect. The
 * item-detail fragment is created only when its effect runs, through the injected factory.
 */
package changeitems

import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment
import com.fendetia.feature.item.detail.core.ItemDetailRewriteParams
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import navigation.addFragment
import onekey.kits.change.items.ChangeItemsNavigation

class ChangeItemsNavigationImpl(
    private val itemDetailNavigator: ItemDetailRewriteFragment.Factory
) : ChangeItemsNavigation {

    override fun barcodeScanner(selectedItems: Set<Any?>): FragmentEffect {
        return BarcodeScannerAction(selectedItems)
    }

    /**
     * The effect captures itemId. For example, itemDetail(42) later creates a fragment from
     * ItemDetailRewriteParams(42) and pushes it onto the back stack.
     */
    override fun itemDetail(itemId: Int): FragmentEffect {
        return object : FragmentEffect {
            override fun invoke(host: FragmentHost) {
                host.addFragment(
                    fragment = itemDetailNavigator.create(ItemDetailRewriteParams(itemId)),
                    addToBackStack = true
                )
            }
        }
    }

    /**
     * These are getters, so each read returns a new effect.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

}
