/*
 * Supplies the ForgotPasswordNavigation effects. finish and pop are rebuilt on every read, and
 * actionForEmail returns an effect that carries the given email.
 */
package email

import forgotpassword.ForgotPasswordNavigation
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

class EmailNavigation : ForgotPasswordNavigation {

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override fun actionForEmail(email: String): EmailNavigationAction {
        return EmailNavigationAction(email)
    }
}
