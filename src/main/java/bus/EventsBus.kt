package bus

/** The app's events: the item detail's view model hands it to its components, and no job calls it. */
interface EventsBus
