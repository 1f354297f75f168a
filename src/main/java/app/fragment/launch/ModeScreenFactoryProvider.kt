/*
 * Dagger factory whose get() builds a new ModeScreenFactory on each call. Each instance therefore
 * gets its own PopRouteInvoker.
 */
package app.fragment.launch

import dagger.internal.Factory

object ModeScreenFactoryProvider : Factory<ModeScreenFactory> {
    override fun get(): ModeScreenFactory {
        return ModeScreenFactory()
    }
}
