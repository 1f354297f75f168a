package app.fragment.launch

import G9.d_2

/**
 * A new ModeScreenFactory is built on every get call, so its routeAction is not shared between
 * factories.
 */
object ModeScreenFactoryProvider : d_2<ModeScreenFactory> {
    override fun get(): ModeScreenFactory {
        return ModeScreenFactory()
    }
}
