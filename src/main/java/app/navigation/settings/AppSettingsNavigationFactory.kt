package app.navigation.settings

import slider.Factory

/**
 * A AppSettingsNavigationFactory provides an instance of the AppSettingsNavigation
 */
class AppSettingsNavigationFactory : Factory<Any> {
    companion object {
        /**
         * The singleton instance of this [Factory].
         */
        @JvmField
        val instance = AppSettingsNavigationFactory()
    }

    /**
     * Returns a new instance of the dependency.
     */
    override fun get(): Any {
        // Each call returns a new AppSettingsNavigation, which builds all four intent effects
        // again.
        return AppSettingsNavigation()
    }
}
