package app.nav.core

import kotlin.reflect.KClass

interface NavigationEffects {
  val pop: FragmentEffect
  /** Back to the flow's base screen: the screen stack is cleared, unless a navigator says otherwise. */
  val rollupToBase: FragmentEffect get() = PopScreenStackAction()
  val finish: NavigationEffect
  /** The visible screens resume again, unless a navigator says otherwise. */
  val refresh: FragmentEffect get() = ResumeVisibleScreens()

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
