/*
 * Holds the item detail fragment creator and produces an action that adds that fragment, plus new
 * finish and pop effects on each read.
 */
package item.detail.nav

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import item.detail.contract.ItemDetailContract
import item.detail.contract.NavigationSpec

class JalroRex(
    val fragmentFactory: ItemDetailContract.Creator,
) : NavigationSpec {

    /**
     * The action keeps this instance and reads its creator only when invoked.
     */
    override fun createAction() = ItemDetailAction(this)

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
}
