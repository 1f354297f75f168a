package app.signin.nav

import app.nav.core.FragmentEffect

/** The screens that the invite landing's answers open. */
interface InviteActions {
    interface AcceptAction : FragmentEffect
    interface DeclineAction : FragmentEffect
    interface AssignAdminAction : FragmentEffect
}
