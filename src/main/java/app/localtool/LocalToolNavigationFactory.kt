/*
 * Factory creating a new LocalToolNavigation on each get(), all sharing the screen provider passed
 * in here.
 */
package app.localtool

import dagger.internal.Factory
import javax.inject.Provider
import app.ui.UiScreen

class LocalToolNavigationFactory(private val localToolDetailsProvider: Provider<UiScreen>) :
    Factory<LocalToolNavigation> {
    override fun get(): LocalToolNavigation = LocalToolNavigation(localToolDetailsProvider)
}
