/*
 * Passes a new ScreenFactoryImpl to G9.e_2.a and returns that result's a field, cast to
 * ScreenFactory.
 */
package app.typography

/**
 * Provides the [MaterialScreen.ScreenFactory].
 */
object NavigationProvider : dagger.internal.Factory<MaterialScreen.ScreenFactory> {
    override fun get(): MaterialScreen.ScreenFactory =
        G9.e_2.a(ScreenFactoryImpl()).a as MaterialScreen.ScreenFactory
}
