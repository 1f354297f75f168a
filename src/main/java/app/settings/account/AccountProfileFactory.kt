package app.settings.account

import app.inventory.nav.InventoryNavigateAction
import androidx.fragment.app.FragmentActivity
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import effects.AccountEffect
import onekey.settings.accountprofile.AccountProfileNavigation

/** The account profile screen's ways out: back, the change-e-mail screen and the divisions. */
object AccountProfileFactory : AccountProfileNavigation {
    override val pop: FragmentEffect get() = ClearScreenStackAction()
    /** Back to the screen under the profile. */
    override val finish: NavigationEffect get() = object : NavigationEffect {
        override fun invoke(host: ContextHost) {
            (host.screenContext as? FragmentActivity)?.supportFragmentManager?.popBackStack()
        }
    }
    override val changeEmail = AccountEffect.ChangeEmail
    override val searchableDivisionList: FragmentEffect get() = InventoryNavigateAction.DivisionsNavigateAction()
    override fun getDivisionPicker() = AccountEffect.DivisionPicker()
}
