package app.filters

import dagger.internal.Factory
import javax.inject.Provider

/** The inventory's filter options, as the transfer education's view model factory takes them. */
class FilterOptionsStoreFactory(private val store: Provider<FilterOptionsStore>) : Factory<FilterOptionsStore> {
    override fun get(): FilterOptionsStore = store.get()
}
