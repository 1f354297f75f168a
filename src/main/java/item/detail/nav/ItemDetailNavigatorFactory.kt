package item.detail.nav

import dagger.internal.Factory
import L9.a_2
import app.maps.MapsNavigation
import app.maps.MapsNavigationFactory
import com.fendetia.feature.item.detail.core.ItemDetailFactoryProvider
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment

class ItemDetailNavigatorFactory(
    directions: MapsNavigationFactory,
    itemDetailFactory: ItemDetailFactoryProvider,
) : Factory<ItemDetailNavigator> {

    /**
     * The constructor factories are held as a_2 providers, which needs them to implement a_2.
     */
    private val directionsProvider: a_2<MapsNavigation> = directions

    private val itemDetailFactoryProvider: a_2<ItemDetailRewriteFragment.Factory> = itemDetailFactory

    /**
     * Both providers are queried on each get, so every call builds a new navigator.
     */
    override fun get() = ItemDetailNavigator(
        directions = directionsProvider.get(),
        itemDetailFactory = itemDetailFactoryProvider.get(),
    )

    companion object {

        // JvmStatic exposes create to Java callers as a static method.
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
