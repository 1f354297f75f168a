package images

import core.ImageUrls

/** The address without surrounding blanks ([ImageUrls.normalizeUrl]). */
val String.normalizeUrl: String get() = ImageUrls.normalizeUrl(this) ?: this
