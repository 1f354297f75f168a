package app.util2

import android.util.Patterns

/** Whether [email] is written as an e-mail address. */
fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
