package app.nav.core

/** Pairs a [BundleKey] with the value stored under it */
data class BundlePair<T>(val key: BundleKey<out T>, val value: T)
