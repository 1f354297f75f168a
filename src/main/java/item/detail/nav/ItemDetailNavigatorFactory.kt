/*
 * Dagger factory for ItemDetailNavigator that keeps the two injected factories as providers and
 * resolves both each time get builds a navigator.
 */
package item.detail.nav

import dagger.internal.Factory
import javax.inject.Provider
import app.maps.MapsNavigation
import app.maps.MapsNavigationFactory
import com.fendetia.feature.item.detail.core.ItemDetailFactoryProvider
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment

class ItemDetailNavigatorFactory(
    directions: MapsNavigationFactory,
    itemDetailFactory: ItemDetailFactoryProvider,
) : Factory<ItemDetailNavigator> {

    /**
     * The constructor factories are held as Providers, which needs them to implement Provider.
     */
    private val directionsProvider: Provider<MapsNavigation> = directions

    private val itemDetailFactoryProvider: Provider<ItemDetailRewriteFragment.Factory> = itemDetailFactory

    /**
     * Both providers are asked on every call, so each navigator gets the instances they return at
     * that moment.
     */
    override fun get() = ItemDetailNavigator(
        directions = directionsProvider.get(),
        itemDetailFactory = itemDetailFactoryProvider.get(),
    )

    companion object {

        // Callable as a static method from Java; it only forwards both arguments to the
        // constructor.
        @JvmStatic
        fun create(
            directions: MapsNavigationFactory,
            itemDetailFactory: ItemDetailFactoryProvider,
        ) = ItemDetailNavigatorFactory(
            directions = directions,
            itemDetailFactory = itemDetailFactory,
        )
    }
}
