/*
 * Assembles a MaterialScreenState for the transfer confirmation screen. The constructor takes a
 * mix of providers and generated factory objects. Those factory objects, plus two object-level
 * factories for dates and navigation, are cast to typed providers once at construction. Each get
 * reads the screen params from the SavedStateHandle, pulls a value from every provider and passes
 * them all to the view model's constructor.
 */
package places.transfer.confirmation

import analytics.FirebaseLogger
import app.data.itemstatus.ItemStatusRepository
import app.divisions.data.DivisionRepository
import app.divisions.data.DivisionRepositoryFactory
import app.places.local.PlacesRepository
import app.permissions.PermissionChecker
import app.permissions.PermissionCheckerFactory
import app.settings.AppSettingsStore
import androidx.lifecycle.SavedStateHandle
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import javax.inject.Provider
import navigation.NavigationFactory
import onekey.places.transfer.confirmation.TransferConfirmationParams
import person.model.PersonRepository
import time.DateProvider
import time.DateProviderFactory
import onekey.tooltransfers.repo.ToolTransfers
import transfers.TransferRepository
import transfers.TransferRepositoryFactory

/**
 * The casts check only that each object is a Provider; the element type goes unchecked, so a
 * mismatch shows up as a ClassCastException only where the provided value is used.
 */
@Suppress("UNCHECKED_CAST")
class TransferConfirmationViewModelFactory_Factory(
    coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
    private val places: Provider<PlacesRepository>,
    private val itemStatuses: Provider<ItemStatusRepository>,
    divisions: DivisionRepositoryFactory,
    permissions: PermissionCheckerFactory,
    private val persons: Provider<PersonRepository>,
    private val toolTransfers: Provider<ToolTransfers>,
    private val firebase: Provider<FirebaseLogger>,
    transfers: TransferRepositoryFactory,
    resourceProvider: AppResourceProvider_Factory,
    private val savedStateHandleProvider: Provider<SavedStateHandle>
) : Factory<MaterialScreenState> {
    /**
     * The scope module factory is assigned straight to an AppSettingsStore provider with no cast.
     */
    private val coroutineScope: Provider<AppSettingsStore> = coroutineScope
    /**
     * DateProviderFactory and NavigationFactory are objects rather than constructor arguments, so
     * every instance of this factory shares them.
     */
    private val dateProvider: Provider<DateProvider> = DateProviderFactory as Provider<DateProvider>
    private val divisions: Provider<DivisionRepository> = divisions as Provider<DivisionRepository>
    private val permissions: Provider<PermissionChecker> = permissions as Provider<PermissionChecker>
    private val transfers: Provider<TransferRepository> = transfers as Provider<TransferRepository>
    private val navigation: Provider<MaterialViewModel> = NavigationFactory as Provider<MaterialViewModel>
    private val resourceProvider: Provider<ResourceProvider> = resourceProvider as Provider<ResourceProvider>

    override fun get(): MaterialScreenState {
        // The key matches the one the fragment factory writes; if it is absent, get throws
        // IllegalStateException before any other provider is asked for a value.
        val params = savedStateHandleProvider.get().get<TransferConfirmationParams>("transferConfirmationParams")
            ?: throw IllegalStateException("Required parameter with name `transferConfirmationParams` and type `onekey.places.transfer.confirmation.TransferConfirmationParams` is missing from SavedStateHandle.")

        // Every get requests a new value from each provider, so whether dependencies are shared
        // depends on how those providers are scoped.
        return MaterialScreenState(
            coroutineScope = coroutineScope.get(),
            dateProvider = dateProvider.get(),
            repository = places.get(),
            itemStatusesRepository = itemStatuses.get(),
            divisionRepository = divisions.get(),
            permissionChecker = permissions.get(),
            personRepository = persons.get(),
            toolTransfers = toolTransfers.get(),
            firebase = firebase.get(),
            transfersRepository = transfers.get(),
            navigation = navigation.get(),
            resourceProvider = resourceProvider.get(),
            params = params
        )
    }

    companion object {
        /**
         * Only forwards its arguments, in the same order, to the constructor.
         */
        fun create(
            coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
            places: Provider<PlacesRepository>,
            itemStatuses: Provider<ItemStatusRepository>,
            divisions: DivisionRepositoryFactory,
            permissions: PermissionCheckerFactory,
            persons: Provider<PersonRepository>,
            toolTransfers: Provider<ToolTransfers>,
            firebase: Provider<FirebaseLogger>,
            transfers: TransferRepositoryFactory,
            resourceProvider: AppResourceProvider_Factory,
            savedStateHandleProvider: Provider<SavedStateHandle>
        ): TransferConfirmationViewModelFactory_Factory {
            return TransferConfirmationViewModelFactory_Factory(
                coroutineScope,
                places,
                itemStatuses,
                divisions,
                permissions,
                persons,
                toolTransfers,
                firebase,
                transfers,
                resourceProvider,
                savedStateHandleProvider
            )
        }
    }
}
