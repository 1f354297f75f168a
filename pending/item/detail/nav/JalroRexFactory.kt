/*
 * Builds a JalroRex on each get call, giving it the creator that ItemDetailCreatorProvider returns
 * at that moment.
 */
package item.detail.nav

import G9.d_2
import L9.a_2
import item.detail.contract.ItemDetailContract
import item.detail.contract.ItemDetailCreatorProvider

class JalroRexFactory : d_2<JalroRex> {

    private val fragmentFactoryProvider: a_2<ItemDetailContract.Creator> = ItemDetailCreatorProvider

    override fun get() =
        JalroRex(
            fragmentFactory = fragmentFactoryProvider.get(),
        )
}
