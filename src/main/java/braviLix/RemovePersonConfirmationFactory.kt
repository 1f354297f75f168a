/*
 * Dagger factory that builds a new RemovePersonConfirmationNavigationImpl each time get() is
 * called, so each caller gets its own navigation object.
 */
package braviLix

import dagger.internal.Factory
import onekey.places.removeperson.RemovePersonConfirmationNavigation

object RemovePersonConfirmationFactory : Factory<RemovePersonConfirmationNavigation> {
    override fun get(): RemovePersonConfirmationNavigation {
        return RemovePersonConfirmationNavigationImpl()
    }
}
