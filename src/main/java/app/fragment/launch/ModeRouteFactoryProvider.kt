/*
 * Dagger factory whose get() builds a new, stateless ModeRouteFactory on each call.
 */
package app.fragment.launch

import dagger.internal.Factory

object ModeRouteFactoryProvider : Factory<ModeRouteFactory> {
    override fun get(): ModeRouteFactory {
        return ModeRouteFactory()
    }
}
