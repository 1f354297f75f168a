package forgotpassword

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

/**
 * Where the forgot-password screen leads: the screen that tells the reset e-mail was sent.
 */
interface ForgotPasswordNavigation : NavigationEffects {
    fun actionForEmail(email: String): FragmentEffect
}
