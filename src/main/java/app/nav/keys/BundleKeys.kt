package app.nav.keys

import app.nav.core.BundleKey
import app.util.convert.ValueHelpers
import kotlin.reflect.KClass

/** ValueHelpers.bundleKeyOf under the name that the item detail's navigator imports: the screen's extras key. */
fun bundleKeyOf(screenClass: KClass<*>): BundleKey<Any> = ValueHelpers.bundleKeyOf(screenClass)

/** [navigation.paramsKeyOf] under the name that the place transfer's navigator imports: the screen's params key. */
fun paramsKey(screenClass: KClass<*>): BundleKey<Any> = navigation.paramsKeyOf(screenClass)
