package app.nav.createaccount

import slider.Factory

class CreateAccountNavigatorFactory : Factory {
    companion object {
        val instance = CreateAccountNavigatorFactory()
    }

    /**
     * Each get() returns a new navigator; only the factory instance is shared.
     */
    override fun get(): Any = CreateAccountNavigator()
}
