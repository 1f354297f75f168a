/*
 * Returns a new CreateAccountNavigator on each get(), typed as Any, from the shared factory in
 * instance.
 */
package app.nav.createaccount

import slider.Factory

class CreateAccountNavigatorFactory : Factory<Any> {
    companion object {
        val instance = CreateAccountNavigatorFactory()
    }

    override fun get(): Any = CreateAccountNavigator()
}
