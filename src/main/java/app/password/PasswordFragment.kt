package app.password

import kotlinx.coroutines.CoroutineScope

/** A screen that asks for a code (SAFC) and a new password. */
interface PasswordFragment {
    val viewModel: PasswordViewModel
}

/** Sends the code and the password, with whether the password meets its rules. */
interface PasswordViewModel : CoroutineScope {
    suspend fun submit(safc: String, isValidPass: Boolean, password: String)
}
