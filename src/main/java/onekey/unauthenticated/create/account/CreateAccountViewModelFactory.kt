package onekey.unauthenticated.create.account

import accounts.AccountsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.AppVersion
import app.core.NetworkMonitor
import app.legal.LegalConsentRepository
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventQueue
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import effect.ViewEffect
import registration.AccountService
import status.ApiStatus

/**
 * Holds one provider per ViewModel dependency, in the same order as the constructor parameters.
 */
class CreateAccountViewModelFactory(
    private val sessionProvider: L9.a_2<CoroutineScope2>,
    private val navigationProvider: L9.a_2<CreateAccountNavigation>,
    private val accountDraftProvider: L9.a_2<ApiStatus>,
    private val settingsRepositoryProvider: L9.a_2<AppVersion>,
    private val legalServiceProvider: L9.a_2<NetworkMonitor>,
    private val accountRepositoryProvider: L9.a_2<AccountService>,
    private val trackingServiceProvider: L9.a_2<AccountsRepository>,
    private val resourcesProvider: L9.a_2<ResourceProvider>,
    private val agreementRepositoryProvider: L9.a_2<LegalConsentRepository>,
    private val queueProvider: L9.a_2<LiveEventQueue<ViewEffect>>
) : CreateAccountViewModel.AssistedFactory {

    /**
     * Each call returns a new factory, and the providers are read only when that factory creates a
     * model.
     */
    override fun create(): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // modelClass is not consulted. The result is always a CreateAccountViewModel cast to
            // VM, with each get() called once per creation.
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                CreateAccountViewModel(
                    session = sessionProvider.get(),
                    navigation = navigationProvider.get(),
                    accountDraft = accountDraftProvider.get(),
                    settingsRepository = settingsRepositoryProvider.get(),
                    legalService = legalServiceProvider.get(),
                    accountRepository = accountRepositoryProvider.get(),
                    trackingService = trackingServiceProvider.get(),
                    resources = resourcesProvider.get(),
                    agreementRepository = agreementRepositoryProvider.get(),
                    viewEffectQueue = queueProvider.get()
                ) as VM
        }
}
