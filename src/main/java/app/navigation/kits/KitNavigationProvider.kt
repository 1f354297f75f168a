/*
 * Supplies KitNavigationImpl as a factory. Each get call asks the stored provider for the item
 * detail factory and wraps it in a new navigation instance.
 */
package app.navigation.kits

import com.fendetia.feature.item.detail.core.ItemDetailFactoryProvider
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment
import slider.Factory
import inject.Provider

class KitNavigationProvider(
    detailComponentProvider: ItemDetailFactoryProvider
) : Factory<KitNavigationImpl> {

    /**
     * The constructor argument is stored as a Provider of the factory type, which requires
     * ItemDetailFactoryProvider to be one.
     */
    private val detailComponentProvider: Provider<ItemDetailRewriteFragment.Factory> = detailComponentProvider

    override fun get(): KitNavigationImpl {
        return KitNavigationImpl(detailComponent = detailComponentProvider.get())
    }
}
