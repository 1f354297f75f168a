package braviLix

import G9.d_2
import onekey.places.removeperson.RemovePersonConfirmationNavigation

object RemovePersonConfirmationFactory : d_2<RemovePersonConfirmationNavigation> {
    /**
     * Returns a new instance on every call; nothing is cached.
     */
    override fun get(): RemovePersonConfirmationNavigation {
        return RemovePersonConfirmationNavigationImpl()
    }
}
