package extras

import app.nav.core.BundleKey
import app.util.convert.ValueHelpers
import kotlin.reflect.KClass

/** The key that an activity finds its launch argument under ([observers.BaseActivity.BUNDLE_KEY]), by its class. */
object ExtraKeys {
    fun forClass(activityClass: KClass<*>): BundleKey<Any> = ValueHelpers.bundleKey(activityClass)
}

/** The key that a screen of [screenClass] finds its argument under (`ValueHelpers.bundleKeyFor`). */
fun bundleKeyFor(screenClass: KClass<*>): BundleKey<Any> = ValueHelpers.bundleKeyFor(screenClass)
