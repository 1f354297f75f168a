package validation

/** Whether this text is written as an e-mail address. */
fun String.isValidEmail(): Boolean = app.util2.isValidEmail(this)
