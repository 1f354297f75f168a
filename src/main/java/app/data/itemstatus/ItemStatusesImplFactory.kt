/*
 * Dagger factory that builds a new ItemStatusesImpl on each get(). The source and IO coroutine
 * scope are asked from their providers at that call.
 */
package app.data.itemstatus

import dagger.internal.Factory
import slider.ItemStatusSourceFactory
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory

class ItemStatusesImplFactory(
    private val
    itemStatusesProvider : ItemStatusSourceFactory,
    private val scopeProvider: CoroutineScopeModule_ProvideIOCoroutineScopeFactory,
) : Factory<ItemStatusesImpl> {
    override fun get(): ItemStatusesImpl =
        ItemStatusesImpl(
            itemStatusesProvider.get(),
            scopeProvider.get()
        )
}
