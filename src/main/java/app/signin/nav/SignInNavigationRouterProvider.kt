package app.signin.nav

import app.di.Factory

/**
 * Supplies a new SignInNavigationRouter on every get call, so callers share no router instance.
 */
object SignInNavigationRouterProvider : Factory<SignInNavigationRouter> {
    override fun get(): SignInNavigationRouter {
        return SignInNavigationRouter()
    }
}
