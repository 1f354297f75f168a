package errorbanner

/** An error that a connected tool's screen shows as a banner ([ErrorBannerList]) until it is dismissed. */
data class ErrorDescriptor(val message: String)
