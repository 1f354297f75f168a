package jalrorex

import dagger.internal.Factory
import javax.inject.Provider
import com.fendetia.feature.item.detail.core.ItemDetailFactoryProvider
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment

class ItemDetailNavigatorFactory(
    itemDetailFragmentProvider: ItemDetailFactoryProvider
) : Factory<ItemDetailNavigator> {

    /**
     * ItemDetailFactoryProvider is stored as its Provider supertype; each get() asks it again for a
     * factory.
     */
    private val itemDetailFragmentProvider: Provider<ItemDetailRewriteFragment.Factory> = itemDetailFragmentProvider

    override fun get(): ItemDetailNavigator =
        ItemDetailNavigator(itemDetailFragmentProvider.get())

}
