/*
 * Factory whose get builds a new ScreenFactory on every call, typed as Any.
 */
package app.factory

import dagger.internal.Factory

object ScreenFactoryProvider : Factory<Any> {
    override fun get(): Any {
        return ScreenFactory()
    }
}
