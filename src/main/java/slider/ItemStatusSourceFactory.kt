package slider

import app.data.itemstatus.ItemStatusSource

/** The provider of the item statuses' source, under the name that `ItemStatusesImplFactory` takes. */
typealias ItemStatusSourceFactory = javax.inject.Provider<ItemStatusSource>
