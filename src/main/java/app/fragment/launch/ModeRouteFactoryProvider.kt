package app.fragment.launch

import G9.d_2

/**
 * A new ModeRouteFactory is built on every get call and none is cached.
 */
object ModeRouteFactoryProvider : d_2<ModeRouteFactory> {
    override fun get(): ModeRouteFactory {
        return ModeRouteFactory()
    }
}
