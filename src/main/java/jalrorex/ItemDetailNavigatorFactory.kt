package jalrorex

import dagger.internal.Factory
import L9.a_2
import com.fendetia.feature.item.detail.core.ItemDetailFactoryProvider
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment

class ItemDetailNavigatorFactory(
    itemDetailFragmentProvider: ItemDetailFactoryProvider
) : Factory<ItemDetailNavigator> {

    /**
     * ItemDetailFactoryProvider is stored as its a_2 supertype; each get() asks it again for a
     * factory.
     */
    private val itemDetailFragmentProvider: a_2<ItemDetailRewriteFragment.Factory> = itemDetailFragmentProvider

    override fun get(): ItemDetailNavigator =
        ItemDetailNavigator(itemDetailFragmentProvider.get())

}
