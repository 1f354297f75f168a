/*
 * Singleton factory whose get() returns a new InvitationNavigationActions on every call.
 */
package app.invitation.nav

import app.di.Factory
import app.invitation.ui.InvitationNavigation

internal object InvitationNavigationProvider : Factory<InvitationNavigation> {
    override fun get(): InvitationNavigation {
        return InvitationNavigationActions()
    }
}
