package app.deleteaccount.ui

import accounts.AccountsRepository
import app.nav.core.FinishActivityEffect
import app.settings2.SettingsStore
import app.route.LaunchUnauthenticated
import kotlinx.coroutines.launch
import mvi.MviViewModel
import scopes.ViewModelCoroutineScope

/**
 * Deletes the signed-in user's account at the backend; then the session ends and the signed-out
 * screens open in place of the app's task (the main screen under this one too). A refused or failed
 * request keeps the session and marks the state failed.
 */
class DeleteAccountViewModel(
    coroutineScope: ViewModelCoroutineScope,
    private val accounts: AccountsRepository,
    private val session: SettingsStore,
) : MviViewModel<DeleteAccountState>(coroutineScope, DeleteAccountState()) {

    fun delete() {
        coroutineScope.launch {
            val deleted = runCatching { accounts.deleteAccount(session.getEmail()).isSuccessful }.getOrDefault(false)
            if (deleted) {
                session.clearSession()
                effect(LaunchUnauthenticated(false))
                effect(FinishActivityEffect())
            } else {
                setState { copy(failed = true) }
            }
        }
    }
}
