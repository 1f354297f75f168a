package calbevia

import slider.Factory

/**
 * Every get() returns a separate CalbeViaNavigation, and nothing is shared between callers.
 */
object CalbeViaFactory : Factory {

    override fun get(): Any = CalbeViaNavigation()
}
