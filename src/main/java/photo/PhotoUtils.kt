package photo

/** The picked photos and files ([photos.PhotoUtils]), under the package that a service record's uploads' module imports. */
typealias PhotoUtils = photos.PhotoUtils
