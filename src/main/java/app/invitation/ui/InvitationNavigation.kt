package app.invitation.ui

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

/** Where the invitation status screen leads: back off its screens, or out of its activity. */
interface InvitationNavigation {
    val pop: FragmentEffect
    val finish: NavigationEffect
}
