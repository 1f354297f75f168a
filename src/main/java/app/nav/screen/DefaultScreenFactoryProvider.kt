/*
 * Dagger factory returning a new DefaultScreenFactory per get; instance is one shared provider.
 */
package app.nav.screen

import dagger.internal.Factory

class DefaultScreenFactoryProvider: Factory<DefaultScreenFactory> {
    override fun get() = DefaultScreenFactory()

    companion object {
        val instance = DefaultScreenFactoryProvider()
    }
}
