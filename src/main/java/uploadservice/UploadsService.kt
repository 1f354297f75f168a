package uploadservice

/** The service that uploads the item's files: the item detail's view model hands it to its components, and no job calls it. */
interface UploadsService
