package app.nav.core

/**
 * Create a bundle key instance. A Bundle key is a name and a class that is expected to be placed
 * in the bundle
 *
 * Example:
 *
 * fun method(){
 *   val key = BundleKey<String>("bundle key for method")
 *   ...
 * }
 */
data class BundleKey<T>(val name: String) {
  /** The name, as the fragments that read their arguments call it. */
  val key: String get() = name
}
