/*
 * Dagger Factory that builds a new ScreenComposable on every get call.
 */
package app.screen2

import dagger.internal.Factory

object ScreenComposableFactory : Factory<ScreenComposable> {
    override fun get(): ScreenComposable = ScreenComposable()
}
