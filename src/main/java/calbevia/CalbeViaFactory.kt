package calbevia

import slider.Factory

/**
 * Every get() returns a separate CalbeViaNavigation, and nothing is shared between callers.
 */
object CalbeViaFactory : Factory<Any> {

    override fun get(): Any = CalbeViaNavigation()
}
