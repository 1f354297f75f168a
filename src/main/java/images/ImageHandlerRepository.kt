package images

/** The item's images: the item detail's view model hands it to its components, and no job calls it. */
interface ImageHandlerRepository
