/*
 * Builds an InviteEducationScreen, fetching a fresh assisted view-model factory from the provider
 * on every get call.
 */
package education.invite

import app.di.Factory
import app.di.Provider

class InviteEducationScreenProvider(
    private val viewModelProvider: Provider<InviteLandingViewModel.AssistedFactory>
) : Factory<InviteEducationScreen> {
    override fun get(): InviteEducationScreen {
        val viewModel = viewModelProvider.get()
        return InviteEducationScreen(viewModel)
    }
}
