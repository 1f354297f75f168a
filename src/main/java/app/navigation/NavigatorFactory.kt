package app.navigation

import app.settings.addemail.Navigator
import dagger.internal.Factory

/** Gives the add-e-mail screen its navigation. */
object NavigatorFactory : Factory<Navigator> {
    override fun get() = Navigator()
}
