package app.repos.iteminstances

import dagger.internal.Factory
import L9.a_2
import app.api.ItemInstanceApi
import app.inventory.dao.AssociationService
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import database.ItemInstanceDatabase

class ItemInstancesImplFactory(
    private val associationServiceProvider: a_2<AssociationService>,
    private val itemInstancesServiceProvider: a_2<ItemInstanceApi>,
    private val repositoryProvider: a_2<ItemInstanceDatabase>,
    private val coroutineScopeProvider: CoroutineScopeModule_ProvideIOCoroutineScopeFactory
) : Factory<ItemInstancesImpl> {
    /**
     * Builds a new ItemInstancesImpl on every call, taking each dependency from its provider in
     * constructor order; nothing is cached here.
     */
    override fun get(): ItemInstancesImpl {
        return ItemInstancesImpl(
            associationServiceProvider.get(),
            itemInstancesServiceProvider.get(),
            repositoryProvider.get(),
            coroutineScopeProvider.get()
        )
    }
}
