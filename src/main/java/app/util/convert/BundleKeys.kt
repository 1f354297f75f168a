package app.util.convert

import app.nav.core.BundleKey
import kotlin.reflect.KClass

object ValueHelpers {
    /** The key under which a screen of [screenClass] finds its argument. */
    fun <A> bundleKeyOf(screenClass: KClass<*>): BundleKey<A> = BundleKey("bundle key for ${screenClass.java.name}")

    /** The same key, under the name that the launchers of activities call it. */
    fun bundleKeyFor(screenClass: KClass<*>): BundleKey<Any> = bundleKeyOf(screenClass)
}
