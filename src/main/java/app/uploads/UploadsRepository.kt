package app.uploads

/** The item's uploaded files: the item detail's view model hands it to its components, and no job in the build calls it yet. */
interface UploadsRepository
