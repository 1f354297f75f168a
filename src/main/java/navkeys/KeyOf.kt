package navkeys

import app.nav.core.BundleKey
import kotlin.reflect.KClass

/** The bundle key under which [screenClass] reads its params ([app.nav.keys.paramsKey]). */
fun keyOf(screenClass: KClass<*>): BundleKey<Any> = app.nav.keys.paramsKey(screenClass)
