package analytics

/** The app's analytics: the item detail's view model hands it to its components, and no job calls it. */
interface Analytics
