package navigation

import app.nav.core.BundleKey
import app.util.convert.ValueHelpers
import kotlin.reflect.KClass

/** [ValueHelpers.bundleKeyFor], under the name that the item detail's navigators import: a screen's params key. */
fun paramsKeyOf(screenClass: KClass<*>): BundleKey<Any> = ValueHelpers.bundleKeyFor(screenClass)
