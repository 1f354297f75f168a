package app.util.convert

import app.nav.core.BundleKey
import kotlin.reflect.KClass

/** A screen class's argument key, under the name that the launch effects of `app.route` read: [bundleKeyFor]'s. */
val KClass<*>.key: BundleKey<Any> get() = bundleKeyFor()
