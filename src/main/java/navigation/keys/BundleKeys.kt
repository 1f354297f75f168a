package navigation.keys

import app.nav.core.BundleKey
import kotlin.reflect.KClass

/** The key that a screen of [screenClass] finds its argument under ([extras.bundleKeyFor]). */
fun bundleKeyFor(screenClass: KClass<*>): BundleKey<Any> = extras.bundleKeyFor(screenClass)
