package app.localtool

import dagger.internal.Factory
import L9.a_2
import app.ui.UiScreen

class LocalToolDetailsNavigationFactory(
    private val localToolDetailsProvider: a_2<UiScreen>
) :
    Factory<LocalToolDetailsNavigation> {
    /**
     * Each call returns a new instance that shares the same provider.
     */
    override fun get(): LocalToolDetailsNavigation {
        return LocalToolDetailsNavigation(localToolDetailsProvider)
    }
}
