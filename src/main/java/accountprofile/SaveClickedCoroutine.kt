/*
 * Coroutine body for a save click: flags saving, shows an updating message, then calls
 * saveProfile.
 */
package accountprofile

import kotlinx.coroutines.CoroutineScope
import effects.LoadState
import onekey.settings.accountprofile.AccountProfileViewModel

class SaveClickedCoroutine(
    private val viewModel: AccountProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // postValue allows setting the flag off the main thread.
            isSaving.postValue(true)
            sendViewEffect(LoadState.TextMessage(resourceProvider.getString(R.string.loading_updating_profile_message)))
            saveProfile()
        }
    }
}
