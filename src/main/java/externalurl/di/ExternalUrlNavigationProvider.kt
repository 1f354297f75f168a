package externalurl.di

import factory.Factory

/**
 * This object is responsible for providing the [ExternalUrlNavigation] instance.
 * It implements the [Factory] interface, which means it has a `get()` method that creates and returns an [ExternalUrlNavigation] instance.
 */
object ExternalUrlNavigationProvider : Factory<ExternalUrlNavigation> {
    /**
     * Creates and returns an instance of [ExternalUrlNavigation].
     *
     * @return An instance of [ExternalUrlNavigation].
     */
    override fun get() = ExternalUrlNavigation()
}
