package bundles

import app.nav.core.BundleKey
import app.util.convert.bundleKey
import kotlin.reflect.KClass

/** The key under which a screen of this class reads its parameters, as the item detail's navigator names it. */
fun KClass<*>.bundleKeyFor(): BundleKey<Any> = bundleKey()
