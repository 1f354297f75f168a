package keys

import kotlin.reflect.KClass

/** The key under which a screen of this class finds its argument. */
fun KClass<*>.bundleKey() = BundleKeys.keyFor(this)

/** The key under which an activity of [activityClass] finds its argument in its extras. */
fun activityKey(activityClass: KClass<*>) = BundleKeys.keyFor(activityClass)
