/*
 * Builds a new WellaRenNavigation on every get call, calling get on the fragment factory provider
 * again each time.
 */
package app.wellaren

import app.di.Factory
import app.wellaren.ui.WellaRenFragment
import app.inject.Provider

class WellaRenNavigationProvider(
    val provider: Provider<WellaRenFragment.Factory>
) : Factory<WellaRenNavigation> {

    override fun get(): WellaRenNavigation {
        return WellaRenNavigation(provider.get())
    }
}
