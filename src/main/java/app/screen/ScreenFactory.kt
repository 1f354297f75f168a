/*
 * Dagger factory that returns a new ViewModelHost on every get call.
 */
package app.screen

import dagger.internal.Factory

object ScreenFactory : Factory<ViewModelHost> {
    override fun get() = ViewModelHost()
}
