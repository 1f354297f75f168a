package imagerepo

/** [images.ImageRepo] under the name that the item's update imports. */
typealias ImageRepo = images.ImageRepo
