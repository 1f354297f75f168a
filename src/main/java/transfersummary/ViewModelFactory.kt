/*
 * Builds a TransferSummaryViewModel from injected providers plus params kept in a
 * SavedStateHandle. Several dependencies arrive as concrete generated factories and are cast to
 * providers of the types the view model takes, while the date provider comes from a shared
 * instance. Each get reads the params first, then asks every provider for a value.
 */
package transfersummary

import androidx.lifecycle.SavedStateHandle
import app.analytics.TransferCanceledFirebaseManager
import app.date.DateProvider
import app.date.DateProviderFactory
import app.divisions.data.DivisionRepository
import app.divisions.DivisionsFactory
import app.firebase.FirebaseLogger
import app.data.itemstatus.ItemStatusRepository
import app.transfer2.TransferScreenFactoryProvider
import app.permissions.AccountPermissionsFactory
import rolepermissions.RolePermissions
import person.model.PersonRepository
import app.places.local.PlacesRepository
import app.settings.AppSettingsStore
import onekey.tooltransfers.repo.ToolTransfers
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * This class can create a [TransferSummaryViewModel] from a
 * [androidx.lifecycle.SavedStateHandle] and has bindings to provide SavedStateHandle.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "PARAMETER_NAME_CHANGED_ON_OVERRIDE",
		"DEPRECATION", "DEPRECATED_IDENTITY_EQUALS", "LocalVariableName", "MemberVisibilityCanBePrivate",
		"CanBeVal")
/**
 * Parameters declared without val only initialise the typed provider fields below; the others are
 * kept as given.
 */
class ViewModelFactory(
  coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
  private val places: Provider<PlacesRepository>,
  private val persons: Provider<PersonRepository>,
  private val firebase: Provider<FirebaseLogger>,
  private val itemStatuses: Provider<ItemStatusRepository>,
  divisions: DivisionsFactory,
  private val toolTransfers: Provider<ToolTransfers>,
  accountPermissions: AccountPermissionsFactory,
  navigation: TransferScreenFactoryProvider,
  resourceProvider: AppResourceProvider_Factory,
  private val transferCanceledFirebaseManager: Provider<TransferCanceledFirebaseManager>,
  private val savedStateHandleProvider: Provider<SavedStateHandle>
) : Factory<TransferSummaryViewModel> {
  /**
   * Assigned without a cast, so the coroutine scope factory must already be a Provider of
   * AppSettingsStore for this to compile.
   */
  private val coroutineScope: Provider<AppSettingsStore> = coroutineScope
  /**
   * The cast checks only that the factory is a Provider, since its element type is erased, so a
   * mismatch would surface where get's result is used as a DivisionRepository.
   */
  private val divisions: Provider<DivisionRepository> = divisions as Provider<DivisionRepository>
  /**
   * Not injected: the shared DateProviderFactory instance serves every factory.
   */
  private val dateProvider: Provider<DateProvider> = DateProviderFactory.INSTANCE as Provider<DateProvider>
  /**
   * Like divisions, this cast and the next two check only the raw Provider type at construction.
   */
  private val accountPermissions: Provider<RolePermissions> = accountPermissions as Provider<RolePermissions>
  private val navigation: Provider<Navigation> = navigation as Provider<Navigation>
  private val resourceProvider: Provider<ResourceProvider> = resourceProvider as Provider<ResourceProvider>

  override fun `get`(): TransferSummaryViewModel {
    // The key matches the one ParamsFactoryImpl writes into the fragment's arguments; a missing or
    // null entry throws IllegalStateException here, before any dependency is fetched.
    val params = this.savedStateHandleProvider.get().get<TransferSummaryParams>("transferSummaryParams") ?:
        throw IllegalStateException("Required parameter with name `transferSummaryParams` and type `onekey.places.transfer.transfersummary.TransferSummaryParams` is missing from SavedStateHandle.")
    // Positional arguments must follow TransferSummaryViewModel's constructor order, ending with
    // the params read above.
    return TransferSummaryViewModel(
    this.coroutineScope.get(), this.places.get(), this.persons.get(), this.firebase.get(),
        this.itemStatuses.get(), this.divisions.get(), this.dateProvider.get(), this.toolTransfers.get(),
        this.accountPermissions.get(), this.navigation.get(), this.resourceProvider.get(),
        this.transferCanceledFirebaseManager.get(),
        params)
  }

  /**
   * create adds nothing beyond the constructor; JvmStatic also makes it callable from Java as a
   * static method of ViewModelFactory.
   */
  public companion object {
    @JvmStatic
    public fun create(
      coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
      places: Provider<PlacesRepository>,
      persons: Provider<PersonRepository>,
      firebase: Provider<FirebaseLogger>,
      itemStatuses: Provider<ItemStatusRepository>,
      divisions: DivisionsFactory,
      toolTransfers: Provider<ToolTransfers>,
      accountPermissions: AccountPermissionsFactory,
      navigation: TransferScreenFactoryProvider,
      resourceProvider: AppResourceProvider_Factory,
      transferCanceledFirebaseManager: Provider<TransferCanceledFirebaseManager>,
      savedStateHandleProvider: Provider<SavedStateHandle>
    ): ViewModelFactory = ViewModelFactory(coroutineScope, places, persons, firebase, itemStatuses,
        divisions, toolTransfers, accountPermissions, navigation, resourceProvider,
        transferCanceledFirebaseManager, savedStateHandleProvider)
  }
}
