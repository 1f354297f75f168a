/*
 * Factory that builds a new LocalToolDetailsNavigation on every get(), always with the screen
 * provider given at construction.
 */
package app.localtool

import dagger.internal.Factory
import javax.inject.Provider
import app.ui.UiScreen

class LocalToolDetailsNavigationFactory(
    private val localToolDetailsProvider: Provider<UiScreen>
) :
    Factory<LocalToolDetailsNavigation> {
    override fun get(): LocalToolDetailsNavigation {
        return LocalToolDetailsNavigation(localToolDetailsProvider)
    }
}
