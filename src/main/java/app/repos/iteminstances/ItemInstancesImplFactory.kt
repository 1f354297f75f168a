/*
 * Builds a new ItemInstancesImpl on each get() from four providers: association service, item
 * instance API, database and coroutine scope. The providers are read only when get() runs, never
 * at construction.
 */
package app.repos.iteminstances

import dagger.internal.Factory
import javax.inject.Provider
import app.api.ItemInstanceApi
import app.inventory.dao.AssociationService
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import database.ItemInstanceDatabase

class ItemInstancesImplFactory(
    private val associationServiceProvider: Provider<AssociationService>,
    private val itemInstancesServiceProvider: Provider<ItemInstanceApi>,
    private val repositoryProvider: Provider<ItemInstanceDatabase>,
    private val coroutineScopeProvider: CoroutineScopeModule_ProvideIOCoroutineScopeFactory
) : Factory<ItemInstancesImpl> {
    override fun get(): ItemInstancesImpl {
        // The database argument comes from repositoryProvider. Each call yields a separate
        // repository, though the providers may hand back shared dependencies.
        return ItemInstancesImpl(
            associationServiceProvider.get(),
            itemInstancesServiceProvider.get(),
            repositoryProvider.get(),
            coroutineScopeProvider.get()
        )
    }
}
