/*
 * Builds place edit view model providers from a set of lazily resolved dependencies. The factory
 * resolves none of its Providers itself. It hands itself and the screen's params to a
 * PlaceEditViewModelProvider, which reads the public fields, so anything built from them is only
 * created when that code calls get().
 */
package onekey.places.edit

import analytics.AnalyticsTracker
import app.core.DateProvider
import app.core.NetworkMonitor
import app.divisions.data.DivisionRepository
import app.featureflags.FeatureFlagSource
import app.places.local.PlacesInventoryRepository
import app.places.local.PlacesRepository
import app.viewmodel.StartOrderViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dispatchers.DispatcherProvider
import app.core.ImageFileHelper
import javax.inject.Provider
import kits.KitRepository
import messaging.MessageBus
import onekey.tooltransfers.repo.ToolTransfers
import permissions.PermissionGuardFactory
import rolepermissions.RolePermissions
import transfer.signoff.model.TransferSignOffRepo
import viewmodels.PlaceEditViewModelProvider

/**
 * The fields are public vals so the PlaceEditViewModelProvider built in create can reach them
 * through the factory reference.
 */
class PlaceEditFactory(
    val mb: Provider<MessageBus>,
    val placeRepo: Provider<PlacesRepository>,
    val divisionRepo: Provider<DivisionRepository>,
    val personRepo: Provider<ToolTransfers>,
    val permissionsService: Provider<RolePermissions>,
    val network: Provider<NetworkMonitor>,
    val navigation: Provider<PlaceEditNavigation>,
    val resourceProvider: Provider<ResourceProvider>,
    val sharedPrefs: Provider<FeatureFlagSource>,
    val flags: Provider<KitRepository>,
    val clock: Provider<DateProvider>,
    val placeInventoryRepo: Provider<PlacesInventoryRepository>,
    val signOffRepo: Provider<TransferSignOffRepo>,
    val imageFileHelper: Provider<ImageFileHelper>,
    val startOrderViewModel: Provider<StartOrderViewModel>,
    val disp: Provider<DispatcherProvider>,
    val permissionGuardFactory: Provider<PermissionGuardFactory>,
    val analytics: Provider<AnalyticsTracker>
) :
    PlaceEditViewModel.ViewModelFactory {
    /**
     * Each call makes a new provider that shares this factory's Providers and receives params
     * unchanged.
     */
    override fun create(params: PlaceEditParams): PlaceEditViewModelProvider {
        return PlaceEditViewModelProvider(this, params)
    }
}
