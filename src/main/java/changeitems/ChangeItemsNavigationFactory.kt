/*
 * Dagger factory that builds a new ChangeItemsNavigationImpl on each get call, taking the
 * item-detail fragment factory from its provider.
 */
package changeitems

import com.fendetia.feature.item.detail.core.ItemDetailFactoryProvider
import dagger.internal.Factory
import onekey.kits.change.items.ChangeItemsNavigation

class ChangeItemsNavigationFactory(
    private val itemDetailFactoryProvider: ItemDetailFactoryProvider
) : Factory<ChangeItemsNavigation> {

    override fun get(): ChangeItemsNavigation {
        return ChangeItemsNavigationImpl(
            itemDetailNavigator = itemDetailFactoryProvider.get()
        )
    }

}
