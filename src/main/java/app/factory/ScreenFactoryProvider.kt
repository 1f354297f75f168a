package app.factory

import G9.d_2

object ScreenFactoryProvider : d_2<Any> {
    /**
     * Every call returns a new ScreenFactory; no instance is cached.
     */
    override fun get(): Any {
        return ScreenFactory()
    }
}
