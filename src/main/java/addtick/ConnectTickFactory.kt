/*
 * Hands out a new ConnectTickNavigationImpl on every get(), typed only as Any.
 */
package addtick

import slider.Factory

object ConnectTickFactory : Factory<Any> {
    override fun get(): Any {
        return ConnectTickNavigationImpl()
    }
}
