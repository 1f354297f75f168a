package app.nav.core

import android.content.Intent
import app.dialog.singleselect.SingleSelectConfig
import app.support.AppUtils
import dialog.singleSelectEffect
import kotlin.reflect.KClass

interface NavigationEffects {
  /** Navigators give [pop] and [finish] either as properties or as the functions [getPop] and [getFinish]. */
  @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("pop")
  val pop: FragmentEffect get() = getPop()
  @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("popEffect")
  fun getPop(): FragmentEffect = pop
  /** Back to the flow's base screen: the screen stack is cleared, unless a navigator says otherwise. */
  val rollupToBase: FragmentEffect get() = PopScreenStackAction()
  @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("finish")
  val finish: NavigationEffect get() = getFinish()
  @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("finishEffect")
  fun getFinish(): NavigationEffect = finish
  /** The visible screens resume again, unless a navigator says otherwise. */
  val refresh: FragmentEffect get() = ResumeVisibleScreens()

  companion object NavigationEffectsFactory {
    /**
     * klass's qualified name must match the back-stack name that addFragment used.
     */
    fun createPopBackStackEffect(klass: KClass<*>): PopBackStackEffect =
      PopBackStackEffect(klass)

    fun <T> createBundlePair(key: BundleKey<T>, value: T): BundlePair<T> =
      BundlePair(key, value)

    /** Starts [intent] from the host's context, for a navigator that opens another app's page. */
    fun toIntentWrapper(navigation: NavigationEffects, intent: Intent): IntentNavigationEffect =
      AppUtils.toIntentWrapper(navigation, intent)

    /** A dialog that offers [config]'s options: the single-select bottom sheet, whatever its [tag] and [type]. */
    fun showDialog(tag: String?, config: SingleSelectConfig, type: Int) = singleSelectEffect(config)
  }
}
