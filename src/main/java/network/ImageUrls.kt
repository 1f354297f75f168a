package network

/** [core.ImageUrls], under the name that the kit detail imports. */
typealias ImageUrls = core.ImageUrls
