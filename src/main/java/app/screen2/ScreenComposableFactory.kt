package app.screen2

import G9.d_2

object ScreenComposableFactory : d_2<ScreenComposable> {
    /**
     * Builds a new ScreenComposable on every call.
     */
    override fun get(): ScreenComposable = ScreenComposable()
}
