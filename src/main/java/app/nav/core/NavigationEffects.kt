package app.nav.core

import kotlin.reflect.KClass

interface NavigationEffects {
  val pop: FragmentEffect
  val rollupToBase: FragmentEffect
  val finish: NavigationEffect
  val refresh: FragmentEffect

  companion object {
    /**
     * klass's qualified name must match the back-stack name that addFragment used.
     */
    fun createPopBackStackEffect(klass: KClass<*>): PopBackStackEffect =
      PopBackStackEffect(klass)

    fun <T> BundleKey<T>.createBundlePair(value: T): BundlePair<T> =
      BundlePair(this, value)
  }
}
