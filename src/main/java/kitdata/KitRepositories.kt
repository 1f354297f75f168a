package kitdata

import dagger.internal.Factory
import javax.inject.Provider

/** [items.KitRepository] under the package that the change-items view model factory imports. */
typealias KitRepository = items.KitRepository

/** The items that the change-items screen pages and puts in or out of the kit ([items.ItemSearchRepository]), as that factory names them. */
typealias KitItemsRepository = items.ItemSearchRepository

/** Hands on the app's kits. */
class KitRepository_Factory(private val kits: Provider<KitRepository>) : Factory<KitRepository> {
    override fun get(): KitRepository = kits.get()
}

/** Hands on the items that a kit's change of items pages. */
class KitItemsRepository_Factory(private val items: Provider<KitItemsRepository>) : Factory<KitItemsRepository> {
    override fun get(): KitItemsRepository = items.get()
}
