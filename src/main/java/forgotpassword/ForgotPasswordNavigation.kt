package forgotpassword

import app.nav.core.FragmentEffect

/**
 * Where the forgot-password screen leads: the screen that tells the reset e-mail was sent.
 */
interface ForgotPasswordNavigation {
    fun actionForEmail(email: String): FragmentEffect
}
