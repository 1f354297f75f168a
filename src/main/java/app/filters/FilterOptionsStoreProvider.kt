package app.filters

import javax.inject.Provider

/** The list filters' store, as the generated providers hand it on. */
typealias FilterOptionsStoreProvider = Provider<FilterOptionsStore>
