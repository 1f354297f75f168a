/*
 * Dagger factory returning a new FragmentScreenFactory per get; instance is one shared provider.
 */
package app.nav.fragment

import dagger.internal.Factory

class FragmentScreenFactoryProvider: Factory<FragmentScreenFactory> {
    override fun get() = FragmentScreenFactory()

    companion object {
        val instance = FragmentScreenFactoryProvider()
    }
}
