package seldera.di

import audit.ItemDetailNavigator
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment
import factory.Factory
import provider.Provider

/**
 * Factory for creating [ItemDetailNavigator] instances.
 *
 * @param itemDetailFactory Provider for the factory that creates ItemDetailRewriteFragment.
 */
class JalroRexProvider(
    private val itemDetailFactory: Provider<ItemDetailRewriteFragment.Factory>
) : Factory<ItemDetailNavigator> {
    /**
     * Creates a new [JalroRex] instance with the provided dependencies.
     *
     * @return A new instance of [JalroRex].
     */
    override fun get(): ItemDetailNavigator {
        // The fragment factory is fetched once per get() and kept by the new navigation.
        return JalroRex(itemDetailFactory.get())
    }
}
