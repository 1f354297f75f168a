/*
 * Supplies a new UnauthenticatedNavigationRouter on every get call, so callers share no router
 * instance.
 */
package app.unauth.nav

import app.di.Factory

object UnauthenticatedNavigationRouterProvider : Factory<UnauthenticatedNavigationRouter> {
    override fun get(): UnauthenticatedNavigationRouter {
        return UnauthenticatedNavigationRouter()
    }
}
