package keys

import kotlin.reflect.KClass

/** The key under which a screen of this class finds its argument. */
fun KClass<*>.bundleKey() = BundleKeys.keyFor(this)
