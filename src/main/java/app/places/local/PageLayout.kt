package app.places.local

/** [ImageSectionHeight] under the name that the transfer education's page builder uses. */
typealias PageLayout = ImageSectionHeight
