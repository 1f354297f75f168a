/*
 * Lets a type expose the typed BundleKey under which its argument of type A is stored.
 */
package app.nav.core

interface BundleKeyProvider<A : Any> {
  val BUNDLE_KEY: BundleKey<A>
}
