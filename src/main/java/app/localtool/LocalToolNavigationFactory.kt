package app.localtool

import G9.d_2
import L9.a_2
import app.ui.UiScreen

class LocalToolNavigationFactory(private val localToolDetailsProvider: a_2<UiScreen>) :
    d_2<LocalToolNavigation> {
    /**
     * Each get() builds a new navigation instance sharing the same details provider.
     */
    override fun get(): LocalToolNavigation = LocalToolNavigation(localToolDetailsProvider)
}
