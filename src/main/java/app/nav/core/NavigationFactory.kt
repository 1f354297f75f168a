package app.nav.core

import dagger.internal.Factory
import javax.inject.Provider

/** A screen's navigation, as a view model factory takes it and reads it under the navigation type that its view model names. */
class NavigationFactory(private val navigation: Provider<out Any>) : Factory<Any> {
    override fun get(): Any = navigation.get()
}
