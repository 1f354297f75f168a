/*
 * Implements the assisted factory by capturing the given invite parameters in an anonymous
 * ViewModelProvider.Factory. Each create call resolves all four providers again and builds an
 * InviteLandingViewModel from them plus the captured parameters.
 */
package education.invite

import accounts.AccountsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DefaultCoroutineScope
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import javax.inject.Provider
import onekey.education.invite.InviteEducationParams

class InviteLandingViewModelFactory(
    private val coroutineScopeProvider: Provider<DefaultCoroutineScope>,
    private val navigationProvider: Provider<InviteNavigation>,
    private val resourceProviderProvider: Provider<ResourceProvider>,
    private val accountProvider: Provider<AccountsRepository>
) : InviteLandingViewModel.AssistedFactory {

    override fun createFactory(inviteParams: InviteEducationParams): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // modelClass is ignored: an InviteLandingViewModel is returned and cast to VM.
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                return InviteLandingViewModel(
                    coroutineScopeProvider.get(),
                    navigationProvider.get(),
                    resourceProviderProvider.get(),
                    accountProvider.get(),
                    inviteParams
                ) as VM
            }
        }
}
