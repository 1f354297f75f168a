/*
 * Declares the navigation contract for inviting a person: an inviteSuccess fragment registration
 * plus a typed result key group whose InviteSuccess entry carries a Boolean result.
 */
package onekey.people.invite

import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup
import app.nav.core.BaseNavigation
import app.nav.core.FragmentRegistration

interface InvitePersonNavigation : BaseNavigation {

    val inviteSuccess: FragmentRegistration

    abstract class InvitePersonResults<T: Any>(key: String) : ResultKeyGroup<T>(key) {
        @Parcelize
        object InviteSuccess : InvitePersonResults<Boolean>("invite success result key")
    }
}
