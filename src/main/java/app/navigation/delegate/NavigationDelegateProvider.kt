/*
 * Factory that wraps whatever DialogDestinations the provider returns in a new NavigationDelegate
 * on each get() call.
 */
package app.navigation.delegate

import app.support.Factory
import app.support.Provider
import alertdialog.DialogDestinations

class NavigationDelegateProvider(
    private val provider: Provider<DialogDestinations>
) : Factory<NavigationDelegate> {

    override fun get(): NavigationDelegate {
        val delegate = provider.get()
        return NavigationDelegate(delegate)
    }

}
