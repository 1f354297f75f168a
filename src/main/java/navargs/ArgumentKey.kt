package navargs

import keys.bundleKey
import kotlin.reflect.KClass

/** The key that a screen's launch argument is put under, as keys.bundleKey gives it. */
fun KClass<*>.argumentKey() = bundleKey()
