/*
 * Builds CreateAccountViewModel instances for the lifecycle library. create wraps a
 * ViewModelProvider.Factory whose own create pulls one value from each injected provider and
 * passes it to the matching constructor parameter.
 */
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
 * Holds providers rather than instances, so the dependencies are fetched when a view model is
 * built, not when this factory is made.
 */
class CreateAccountViewModelFactory(
    private val sessionProvider: javax.inject.Provider<CoroutineScope2>,
    private val navigationProvider: javax.inject.Provider<CreateAccountNavigation>,
    private val accountDraftProvider: javax.inject.Provider<ApiStatus>,
    private val settingsRepositoryProvider: javax.inject.Provider<AppVersion>,
    private val legalServiceProvider: javax.inject.Provider<NetworkMonitor>,
    private val accountRepositoryProvider: javax.inject.Provider<AccountService>,
    private val trackingServiceProvider: javax.inject.Provider<AccountsRepository>,
    private val resourcesProvider: javax.inject.Provider<ResourceProvider>,
    private val agreementRepositoryProvider: javax.inject.Provider<LegalConsentRepository>,
    private val queueProvider: javax.inject.Provider<LiveEventQueue<ViewEffect>>
) : CreateAccountViewModel.AssistedFactory {

    /**
     * Each call returns a new anonymous factory, and all of them share these same providers.
     */
    override fun create(): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // modelClass is never checked: the result is always a CreateAccountViewModel cast to
            // VM. Because the cast is unchecked under type erasure, asking for another class fails
            // only where the caller uses the result. get() is called on every provider for each
            // view model built.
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
