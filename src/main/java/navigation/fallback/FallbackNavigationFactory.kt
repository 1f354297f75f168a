/*
 * Dagger factory returning a new FallbackNavigation from every get call.
 */
package navigation.fallback

import dagger.internal.Factory

@Suppress("UNCHECKED_CAST")
object FallbackNavigationFactory : Factory<Any> {
  override fun get(): Any =
      FallbackNavigation()
}
