package bundlekeys

import app.util.convert.ValueHelpers
import kotlin.reflect.KClass

/** The key that a screen of this class finds its argument under ([ValueHelpers]'s bundleKeyFor). */
fun KClass<*>.bundleKeyFor() = ValueHelpers.bundleKeyFor(this)
