package app.core

/** [UrlPatterns.normalizeUrl] of this address, as a service record upload's detail calls it. */
fun String.normalizeUrl(): String? = UrlPatterns.normalizeUrl(this)
