package keys

import app.nav.core.BundleKey
import app.util.convert.ValueHelpers
import kotlin.reflect.KClass

object BundleKeys {
    /** The key under which a screen of [screenClass] finds its argument. */
    fun keyFor(screenClass: KClass<*>): BundleKey<Any> = ValueHelpers.bundleKeyOf(screenClass)
}
