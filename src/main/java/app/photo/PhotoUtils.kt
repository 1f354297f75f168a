package app.photo

/** The picked photos and files ([photos.PhotoUtils]), under the package that the pending uploads import. */
typealias PhotoUtils = photos.PhotoUtils
