package app.navigation.defaults

import inject.Factory

import routes.NavRoutes

/**
 * Supplies NavRoutes as a new DefaultNavRoutes instance on every get.
 */
object DefaultNavRoutesProvider : Factory<NavRoutes> {
    override fun get() = DefaultNavRoutes()
}
