package navargs

import app.nav.core.BundleKey
import app.util.convert.ValueHelpers
import kotlin.reflect.KClass

/** The key under which an activity of [screenClass] finds its argument in its extras ([ValueHelpers.bundleKeyOf]). */
fun argsKeyOf(screenClass: KClass<*>): BundleKey<Any> = ValueHelpers.bundleKeyOf(screenClass)
