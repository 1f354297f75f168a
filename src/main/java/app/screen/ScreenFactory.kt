package app.screen

import G9.d_2

/**
 * Each get call returns a new ViewModelHost, so no instance is shared.
 */
object ScreenFactory : d_2<ViewModelHost> {
    override fun get() = ViewModelHost()
}
