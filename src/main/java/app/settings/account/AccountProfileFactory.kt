package app.settings.account

import app.inventory.nav.InventoryNavigateAction
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import effects.AccountEffect
import onekey.settings.accountprofile.AccountProfileNavigation

/** The account profile screen's ways out: back, the change-e-mail screen and the divisions. */
object AccountProfileFactory : AccountProfileNavigation {
    override val pop: FragmentEffect get() = ClearScreenStackAction()
    /** Closes SettingsActivity, whose first screen the profile is, back to the settings screen. */
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val changeEmail = AccountEffect.ChangeEmail
    override val searchableDivisionList: FragmentEffect get() = InventoryNavigateAction.DivisionsNavigateAction()
    override fun getDivisionPicker() = AccountEffect.DivisionPicker()
}
