package app.localtool

import dagger.internal.Factory
import L9.a_2
import app.ui.UiScreen

class LocalToolNavigationFactory(private val localToolDetailsProvider: a_2<UiScreen>) :
    Factory<LocalToolNavigation> {
    /**
     * Each get() builds a new navigation instance sharing the same details provider.
     */
    override fun get(): LocalToolNavigation = LocalToolNavigation(localToolDetailsProvider)
}
