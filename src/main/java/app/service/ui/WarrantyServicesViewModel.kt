package app.service.ui

import app.eservice.EServiceState
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import firebase.FirebaseLogger
import kotlinx.coroutines.launch
import mvi.MviViewModel
import onekey.inventory.dao.InventoryItemDao
import rolepermissions.RolePermissions
import servicecenter.ServiceCenterLinks
import servicecenter.ServiceCenterResolver
import settings.AppSettingsStore
import time.DateProvider
import warranty.LoadWarrantyInformation

/** The view model under the name that [ServiceContent] takes. */
typealias ServiceViewModel = WarrantyServicesViewModel

/**
 * The warranty of item [itemId], loaded when the screen opens. An active warranty may start a repair
 * order where the service center's links reach (e-services); the service center and the repair
 * order open as web pages.
 */
@Suppress("UNUSED_PARAMETER")
class WarrantyServicesViewModel(
    coroutineScope: AppSettingsStore,
    val navigation: WarrantyServicesNavigation,
    itemId: Int,
    private val loadWarrantyInformation: LoadWarrantyInformation,
    accountPermissions: RolePermissions,
    resourceProvider: ResourceProvider,
    private val dateProvider: DateProvider,
    inventoryItems: InventoryItemDao,
    serviceCenterResolver: ServiceCenterResolver,
    firebase: FirebaseLogger,
) : MviViewModel<WarrantyServicesViewState>(coroutineScope, WarrantyServicesViewState(itemId)) {

    /** Reads a value as it stands now. */
    fun interface Current<T> {
        fun current(): T
    }

    /** The service center's links where the user is now. */
    val serviceCenterLinks = Current { serviceCenterResolver.resolve() }

    val onStartRepairOrderClick: () -> Unit = {
        (serviceCenterLinks.current() as? ServiceCenterLinks.Available)?.let { effect(navigation.openWebpage(it.startRepairOrder)) }
    }

    val onFindServiceCenterClick: () -> Unit = { coroutineScope.launch { OpenServiceCenterWebpageCoroutine(this@WarrantyServicesViewModel)() } }

    val onRetryClick: () -> Unit = { load(itemId) }

    init {
        load(itemId)
    }

    private fun load(itemId: Int) = setState {
        val loaded = loadWarrantyInformation(itemId, dateProvider.now()) ?: return@setState this
        val links = serviceCenterLinks.current()
        val eligible = loaded.warrantyStatus == app.warranty.WarrantyStatus.Active && links is ServiceCenterLinks.Available
        loaded.copy(
            eServiceEligible = eligible,
            displayEServiceTable = links is ServiceCenterLinks.Available,
            warrantyEstState = if (eligible) EServiceState.Available else EServiceState.None,
        )
    }

    /** The screen's one action: a repair order when the item may start one, else the service center. */
    fun onActionClick(state: WarrantyServicesViewState) =
        if (state.eServiceEligible) onStartRepairOrderClick() else onFindServiceCenterClick()

    /** Back to the item's detail. */
    fun onDetailClick() = effect(navigation.pop)
}

/** The view state under the names that the screen reads. */
internal val WarrantyServicesViewState.exteriorWarrantyStatus get() = warrantyStatus
internal val WarrantyServicesViewState.eServiceState get() = warrantyEstState
internal val WarrantyServicesViewState.exteriorWarranty get() = this

/** The service center's address under the name that [OpenServiceCenterWebpageCoroutine] reads. */
internal val ServiceCenterLinks.Available.findServiceCenterUrl get() = findServiceCenter
