/*
 * Navigation effects plus two lookups that build invite actions, one from a plain string, one from
 * InviteEducationParams.
 */
package invite

import app.navigation.invite.InviteEducationAction
import app.navigation.invite.StringArgAction
import app.nav.core.NavigationEffects
import onekey.education.invite.InviteEducationParams

interface InviteEducationComponent : NavigationEffects {
    fun getEducationViewModel(params : String): StringArgAction
    fun getEducationViewModelFactory(params :InviteEducationParams): InviteEducationAction
}
