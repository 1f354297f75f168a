/*
 * Builds a new JalroRex on each get, asking the stored provider for the item detail fragment
 * factory every time rather than once at construction.
 */
package itemdetail2

import com.fendetia.feature.item.detail.core.ItemDetailFactoryProvider
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment
import factory.Factory
import provider.Provider

internal class JalroRexProvider(
    detailFactoryProvider: ItemDetailFactoryProvider,
) : Factory<JalroRex> {

    private val detailFactoryProvider: Provider<ItemDetailRewriteFragment.Factory> = detailFactoryProvider

    override fun get(): JalroRex {
        return JalroRex(detailFactoryProvider.get())
    }
}
