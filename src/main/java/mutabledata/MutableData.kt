package mutabledata

/** The item's data that the app may change offline: the item detail's view model hands it to its components, and no job calls it. */
interface MutableData

/** Sends the item's offline changes: the item detail's view model hands it to its components, and no job calls it. */
interface MutableDataSync
