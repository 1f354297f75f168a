package imaging

/** [images.ImageRepo] under the name that the add flow's purchase screen's factory imports. */
typealias ImageRepo = images.ImageRepo
