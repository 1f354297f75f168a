package app.camera

/** The same [images.ImageRepo], under the name that the image handler imports. */
typealias ImageRepo = images.ImageRepo
