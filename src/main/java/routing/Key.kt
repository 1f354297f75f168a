package routing

import app.nav.core.BundleKey
import navigation.paramsKeyOf
import kotlin.reflect.KClass

/** A screen's params key ([paramsKeyOf]), as the places' navigator reads it. */
val KClass<*>.key: BundleKey<Any> get() = paramsKeyOf(this)
