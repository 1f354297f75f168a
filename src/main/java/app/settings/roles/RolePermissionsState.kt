package app.settings.roles

import app.roles.RoleDetailViewState
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

/**
 * What a role's permission screen shows: the role, and a row for each permission that it grants (the rows and texts
 * of the signed-in user's permissions, [RoleDetailViewState], under the names that this screen's view model sets).
 */
interface RolePermissionsState : RoleDetailViewState {
    val contentCardsVisible: Boolean
    val roleName: String
    val roleDescription: String
    val roleIconId: Int?
    val canSubHeaderVisible: Boolean
    override val roleInfoText: String get() = roleDescription
    override val iCanSubHeaderVisible: Boolean get() = canSubHeaderVisible
}

/** The role screens' navigation: a role's permission screen by the role's id, finishing, and back. */
interface RoleSession {
    fun createFragmentAction(fragmentId: Long): FragmentEffect

    fun getFinish(): NavigationEffect

    fun getPop(): FragmentEffect
}
