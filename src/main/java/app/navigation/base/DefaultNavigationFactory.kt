package app.navigation.base

import slider.Factory

/**
 * A DefaultNavigationFactory provides an instance of the default navigation
 */
class DefaultNavigationFactory : Factory<Any> {
    companion object {
        /**
         * The singleton instance of this [Factory].
         */
        @JvmField
        val instance = DefaultNavigationFactory()
    }

    /**
     * Returns a new instance of the dependency.
     */
    override fun get(): Any {
        // The factory itself is a shared singleton, but every get() call returns a new
        // DefaultNavigation.
        return DefaultNavigation()
    }
}
