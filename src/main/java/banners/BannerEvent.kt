package banners

import errorbanner.ErrorDescriptor

/** What the user did on one of the connected tool's error banners: the banner's [descriptor]. */
data class BannerEvent(val descriptor: ErrorDescriptor)
