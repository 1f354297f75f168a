package media

/** The device's media: the item detail's view model hands it to its components, and no job calls it. */
interface MediaHelper
