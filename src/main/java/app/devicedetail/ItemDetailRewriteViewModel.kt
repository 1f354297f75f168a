/*
 * Drives the item detail screen. It loads one inventory item by the id in params and keeps it in a
 * shared state flow. That flow goes to a set of feature components, and each component produces
 * its own slice of screen state. The init block builds every component, then lists source flows
 * that copy each component's state into the matching field of ItemDetailRewriteState, re-run the
 * item refresh on every stored-item emission, and forward bus events as effects. The action
 * handlers read selectedItem, selectedTag and the current state, then emit effects directly or
 * delegate to a component, often sending dialogs through that component's effects channel.
 */
package app.devicedetail

import android.content.Context

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.FirebaseLogger
import api.ApiStatus
import app.bluetooth.BluetoothDependencies
import onekey.repos.mobilebulk.MobileBulk
import bus.EventsBus
import category.CategoryDecideModeComponent
import cellular.CellularService
import com.ralvalia.mymilwaukee.itemdetail.ItemDeletionComponent
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.ToolFactory
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.fendetia.feature.item.detail.core.ItemDetailRewriteParams
import app.itemconfig.ItemDetailConfigDao
import devices.DeviceSource
import devices.NearbyDevices
import devices.TrackedDevice
import dialogs.AlertDialogModel
import alertdialog.DialogButton
import dialogs.errorDialog
import effects.CommonEffect
import app.featureflags.FeatureFlagSource
import app.featureflags.FeatureFlags
import guard.PermissionGuardFactory
import photos.component.ImageHandler
import images.ImageHandlerRepository
import information.ItemInformationComponent
import app.repos.iteminstances.ItemInstancesRepository
import instancesrepo.ItemInstancesRepo
import onekey.inventory.dao.InventoryItemDao
import itemrules.fallbackMpbid
import itemrules.isEditable
import items.ItemDetail
import items.ItemWithCount
import layout.LayoutComponent
import location.LocationSettings
import mapping.MappingComponent
import mappingdata.MappingRepository
import media.MediaHelper
import mutabledata.MutableData
import mutabledata.MutableDataSync
import nearby.NearbyDevicesComponent
import app.modecontrol.NearbyDeviceRepository
import inventory.notifications.NotificationsRepository
import permission.Permissions
import purchase.PurchaseInformationComponent
import recalls.RecallsComponent
import receipt.PurchaseReceiptComponent
import removeplace.RemovePlaceComponent
import removeplace.RemovePlaceState
import rolepermissions.RolePermissions
import safelaunch.launchSafely
import scan.ScanPriority
import scopes.AppCoroutineScope
import serialnumber.SerialNumberComponent
import service.PurchaseRepository
import service.ServiceCenterRepository
import servicecenter.ServiceCenterResolver
import sheets.OptionsSheet
import sheets.SheetOption
import sheets.create
import signoff.TransferSignOffRepository
import app.data.itemstatus.ItemStatusRepository
import app.store.AppStoreStrings
import sync.AppSettings
import sync.AppVersion
import sync.SyncResult
import tag.TagComponent
import time.TimeProvider
import toolanalytics.toAnalyticsTool
import app.uploads.UploadsRepository
import uploadservice.UploadsService
import warranty.WarrantyComponent
import mvi.MviViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

import onekey.data.primitive.Mpbid
import onekey.inventory.data.InventoryItemTrackingTagSummary

/**
 * The initial state is built before any field of the class exists, so it uses only constructor
 * parameters. Edit permission is read once from rolePermissions, each component starts from its
 * own initialState, and the place labels come from resources. The rewrite flag (local override,
 * else remote) is read twice: negated for RemovePlaceState and as it is for the last field. For
 * example, with no override and the remote flag on, RemovePlaceState gets false and the top-level
 * flag is true.
 */
class ItemDetailRewriteViewModel(
    uiDispatcher: AppCoroutineScope,
    apiStatus: ApiStatus,
    itemSource: DeviceSource,
    uploadsRepository: UploadsRepository,
    itemInstancesRepository: ItemInstancesRepository,
    purchaseRepository: PurchaseRepository,
    itemStatusRepository: ItemStatusRepository,
    notificationsRepository: NotificationsRepository,
    eventBus: ItemDetailEventBus,
    serviceCenterRepo: ServiceCenterRepository,
    mutableData: MutableData,
    timeProvider: TimeProvider,
    permissionGuardFactory: PermissionGuardFactory,
    uploadsService: UploadsService,
    mobileBulk: MobileBulk,
    locationSettings: LocationSettings,
    bluetoothDependencies: BluetoothDependencies,
    cellularService: CellularService,
    mappingRepository: MappingRepository,
    featureFlagSource: FeatureFlagSource,
    mutableDataSync: MutableDataSync,
    appSettings: AppSettings,
    transferSignOffRepo: TransferSignOffRepository,
    nearbyDevices: NearbyDevices,
    imageHandlerRepo: ImageHandlerRepository,
    serviceCenterResolver: ServiceCenterResolver,
    imageHandler: ImageHandler,
    mediaHelper: MediaHelper,
    context: Context,
    val featureFlags: FeatureFlags,
    val permissions: Permissions,
    val toolFactory: ToolFactory,
    val appStoreStrings: AppStoreStrings,
    val appVersion: AppVersion,
    val rolePermissions: RolePermissions,
    val nearbyDeviceRepository: NearbyDeviceRepository,
    val inventoryItemDao: InventoryItemDao,
    val firebaseLogger: FirebaseLogger,
    val eventsBus: EventsBus,
    val analytics: Analytics,
    val navigation: ItemDetailRewriteNavigation,
    val resources: ResourceProvider,
    val itemDetailConfigDao: ItemDetailConfigDao,
    val itemInstancesRepo: ItemInstancesRepo,
    val params: ItemDetailRewriteParams,
) : MviViewModel<ItemDetailRewriteState>(
        uiDispatcher,
        ItemDetailRewriteState(
            rolePermissions.canEdit(),
            MappingComponent.initialState,
            LayoutComponent.initialState,
            TagComponent.initialState,
            TagComponent.initialState,
            ItemInformationComponent.initialState,
            SerialNumberComponent.initialState,
            RemovePlaceState(
                resources.getString(R.string.item_detail_place),
                null,
                resources.getString(R.string.item_detail_place),
                resources.getString(R.string.item_detail_place),
                resources.getString(R.string.item_detail_transfer),
                // The local override wins over the remote flag when it is set.
                !(featureFlags.rewriteOverride() ?: featureFlagSource.isRewriteEnabled()),
            ),
            PurchaseInformationComponent.initialState,
            PurchaseReceiptComponent.initialState,
            RecallsComponent.initialState,
            CategoryDecideModeComponent.initialState,
            featureFlags.rewriteOverride() ?: featureFlagSource.isRewriteEnabled(),
            WarrantyComponent.initialState,
        ),
    ),
    ItemDetailRewriteActions {
    // Set only through the callback passed to LayoutComponent and read by onTrackerClicked, where
    // true allows opening tracker details even when no MPBID can be found.
    var hasPerformedActiveBluetoothAction = false
    // Plain copy of the item last applied by handleItemResult. It stays null until the first
    // successful refresh that carries data, and while it is null the handlers that need an item
    // either do nothing or pass null on.
    var selectedItem: ItemDetail? = null
    // Latest device emitted by tagComponent.selectedDevice; onTransferClicked treats a null tag as
    // not connected.
    var selectedTag: TrackedDevice? = null

    // Written only by handleItemResult, and only when the new item differs from selectedItem, so
    // collectors see each distinct item once.
    val selectedItemFlow: MutableStateFlow<ItemDetail?>
    // The same MutableStateFlow instance as selectedItemFlow (assigned in init), handed to the
    // components so they all observe the same item.
    val selectedItemState: MutableStateFlow<ItemDetail?>

    // Emits whichever of the local or remote device maps arrived last; the two sources are merged,
    // not combined, so each emission is one source's whole map.
    val itemsFlow: Flow<Map<Mpbid, TrackedDevice>>

    val itemDeletion: ItemDeletionComponent
    val tagComponent: TagComponent
    val layoutComponent: LayoutComponent
    val warrantyComponent: WarrantyComponent
    val itemInformationComponent: ItemInformationComponent
    val removePlaceComponent: RemovePlaceComponent
    val transferComponent: PurchaseInformationComponent
    // Counter shared by the four reminder-close handlers and passed to each component's close
    // function; init sets it to zero.
    val ctaCloseCount: CtaCloseCount

    // Built in init from onEach chains that only map emissions onto state or fields, so none of
    // them runs until the flow is collected.
    override val sourceFlows: List<Flow<Any>>

    init {
        // The guard is created from this before the remaining fields are assigned, and the same
        // guard is shared by the deletion, tag and recalls components.
        val permissionGuard = permissionGuardFactory.create(this)
        selectedItemFlow = MutableStateFlow(null)
        // Two refreshes start here with no ordering between them. This one asks the DAO to refresh
        // the stored item and joins that job inside its own coroutine. The next one loads the item
        // through appVersion and is the only init refresh allowed to show the pending-items
        // dialog.
        uiDispatcher.launch {
            inventoryItemDao.refreshItem(params.itemId).join()
        }
        coroutineScope.launchSafely { refreshItem(showPendingDialog = true) }
        // selectedItemState must be assigned before any component is built, because the
        // constructors below receive it.
        selectedItemState = selectedItemFlow
        itemsFlow =
            merge(
                itemSource.localDevices,
                itemSource.remoteDevices,
            )

        // Deletion reports its effects through this view model's effect function, and its finish
        // callback closes the screen with navigation.finish.
        itemDeletion = ItemDeletionComponent(
            uiDispatcher,
            rolePermissions,
            inventoryItemDao,
            transferSignOffRepo,
            apiStatus,
            selectedItemState,
            { e -> effect(e) },
            { effect(navigation.finish) },
            featureFlagSource,
            firebaseLogger,
            resources,
            nearbyDevices,
            permissionGuard,
        )

        // openTool is passed as the tag component's callback, so resolving and opening a tool
        // happens in this view model; params.autoConnect is forwarded unchanged.
        tagComponent = TagComponent(
            uiDispatcher,
            itemsFlow,
            apiStatus,
            permissionGuard,
            rolePermissions,
            navigation,
            resources,
            inventoryItemDao,
            eventBus,
            selectedItemState,
            timeProvider,
            params.autoConnect,
            { tool -> openTool(tool) },
            featureFlags,
        )

        // The lambda is the only writer of hasPerformedActiveBluetoothAction, letting the layout
        // component report a Bluetooth action back to this view model.
        layoutComponent = LayoutComponent(
            uiDispatcher,
            rolePermissions,
            navigation,
            resources,
            selectedItemState,
            eventBus,
            inventoryItemDao,
            params.autoConnect,
            { hasPerformedActiveBluetoothAction = it },
            itemsFlow,
            itemInstancesRepository,
            itemStatusRepository,
            imageHandler,
            mediaHelper,
            context,
        )

        warrantyComponent = WarrantyComponent(
            uiDispatcher,
            resources,
            selectedItemState,
            imageHandlerRepo,
            serviceCenterResolver,
            eventBus,
            navigation,
            mutableData,
            timeProvider,
            firebaseLogger,
        )

        val nearbyDevicesComponent = NearbyDevicesComponent(
            inventoryItemDao,
            featureFlagSource,
            firebaseLogger,
            permissions,
            navigation,
            uiDispatcher,
            selectedItemState,
            timeProvider,
            resources,
            eventBus,
        )

        val categoryDecideModeComponent = CategoryDecideModeComponent(
            uiDispatcher,
            selectedItemState,
            featureFlagSource,
            rolePermissions,
        )

        // The trailing lambda lets the information component trigger refreshItem and decide for
        // itself whether the pending-items dialog may appear.
        itemInformationComponent = ItemInformationComponent(
            itemsFlow,
            uiDispatcher,
            resources,
            selectedItemState,
            firebaseLogger,
            bluetoothDependencies,
            cellularService,
            mutableData,
            mutableDataSync,
            eventBus,
            navigation,
        ) { showPendingDialog -> refreshItem(showPendingDialog) }

        // The boolean passed here is taken once at construction. It is true only when the role can
        // edit, the API is not offline and appSettings.connected is true. For example, opening the
        // screen while offline passes false.
        val serialNumberComponent = SerialNumberComponent(
            uiDispatcher,
            inventoryItemDao,
            featureFlagSource.isSessionActive(),
            resources,
            eventBus,
            firebaseLogger,
            navigation,
            rolePermissions.canEdit() &&
                !apiStatus.isOffline() &&
                appSettings.connected,
            selectedItemState,
            featureFlags,
            featureFlagSource,
        )

        removePlaceComponent = RemovePlaceComponent(
            uiDispatcher,
            navigation,
            rolePermissions,
            resources,
            serviceCenterRepo,
            purchaseRepository,
            itemStatusRepository,
            eventBus,
            inventoryItemDao,
            firebaseLogger,
            itemInstancesRepository,
            mutableData,
            timeProvider,
            locationSettings,
        )

        transferComponent = PurchaseInformationComponent(
            resources,
            uiDispatcher,
            selectedItemState,
            uploadsRepository,
            uploadsService,
            eventBus,
            firebaseLogger,
            navigation,
            inventoryItemDao,
            featureFlags,
        )

        // Unlike the other components, this one also receives params.itemId directly, alongside
        // the shared item flow.
        val purchaseReceiptComponent = PurchaseReceiptComponent(
            uiDispatcher,
            selectedItemState,
            params.itemId,
            mobileBulk,
            eventBus,
            firebaseLogger,
            navigation,
            resources,
            timeProvider,
            appVersion,
        )

        val recallsComponent = RecallsComponent(
            uiDispatcher,
            resources,
            apiStatus,
            firebaseLogger,
            itemInstancesRepository,
            itemStatusRepository,
            mutableData,
            notificationsRepository,
            permissionGuard,
            rolePermissions,
            timeProvider,
            inventoryItemDao,
            selectedItemState,
        )

        val mappingComponent = MappingComponent(
            rolePermissions,
            featureFlagSource,
            featureFlags,
            resources,
            uiDispatcher,
            selectedItemState,
            mappingRepository,
            eventBus,
            navigation,
        )

        ctaCloseCount = CtaCloseCount().also { it.count = 0 }
        // The item's widgets over the item as the inventory keeps it: its eligibility and warranty, and its last
        // sighting, whose tap opens the item's location history.
        val widgetsItem = MutableStateFlow<inventory.InventoryItemDetails?>(null)
        // widgetsItem starts null and is fed only by the third source flow, which, unlike the
        // first, lets null items through as well.
        val widgetsComponent = itemdetail.widgets.WidgetsGroupInfoComponent(uiDispatcher, resources, widgetsItem,
            eligibility.ItemWarrantyEligibility(timeProvider), serviceCenterResolver, eventBus, navigation,
            lastseen.ItemLastSeen(widgetsItem), timeProvider, firebaseLogger)

        // Two flows observe the same item id. The first drops nulls and triggers a refresh,
        // without the pending dialog, on each stored change. The third copies every value, null
        // included, into widgetsItem. The rest copy each component's state into its field of the
        // screen state, record the tag component's selected device, and turn bus events into
        // effects.
        sourceFlows = listOf(
            inventoryItemDao.observeItem(params.itemId).filterNotNull().onEach {
                // showPendingDialog is false here so that changes to the stored item never
                // re-raise the pending-items dialog. Only the init refresh and the information
                // component's callback can ask for it.
                refreshItem(showPendingDialog = false)
            },
            eventBus.events().filterNotNull().onEach { event -> effect(event) },
            inventoryItemDao.observeItem(params.itemId).onEach { item -> widgetsItem.value = item },
            widgetsComponent.stateFlow.onEach { update -> updateState { copy(widgets = update) } },
            tagComponent.selectedDevice.onEach { tag -> selectedTag = tag },
            recallsComponent.state.onEach { update -> updateState { copy(recalls = update) } },
            mappingComponent.state.onEach { update -> updateState { copy(mapping = update) } },
            tagComponent.state.onEach { update -> updateState { copy(tag = update) } },
            itemInformationComponent.state.onEach { update -> updateState { copy(itemInformation = update) } },
            purchaseReceiptComponent.state.onEach { update -> updateState { copy(purchaseReceipt = update) } },
            serialNumberComponent.state.onEach { update -> updateState { copy(serialNumber = update) } },
            transferComponent.state.onEach { update -> updateState { copy(purchaseInformation = update) } },
            nearbyDevicesComponent.state.onEach { update -> updateState { copy(nearbyDevices = update) } },
            categoryDecideModeComponent.state.onEach { update -> updateState { copy(categoryDecideMode = update) } },
            layoutComponent.state.onEach { update -> updateState { copy(layout = update) } },
            warrantyComponent.state.onEach { update -> updateState { copy(warranty = update) } },
        )
    }

    // Built once on first access and reused afterwards; the stay button carries no action, and the
    // leave button closes the screen with navigation.finish.
    val confirmationDialog by lazy {
        val title = resources.getString(R.string.item_detail_leave_title)
        val message = resources.getString(R.string.item_detail_leave_message)
        val cancelButton = DialogButton(resources.getString(R.string.item_detail_stay))
        val confirmText = resources.getString(R.string.item_detail_leave)
        val buttons = listOf(
            cancelButton,
            DialogButton(confirmText, onClick = { effect(navigation.finish) }),
        )
        AlertDialogModel(title, message, buttons)
    }

    // Returns the launched job. The result, whatever its kind, goes to handleItemResult, which
    // ends by hiding the progress indicator.
    private fun refreshItem(showPendingDialog: Boolean): Job =
        coroutineScope.launch {
            handleItemResult(appVersion.refresh(params.itemId), showPendingDialog)
        }

    // Looks the device up with foreground scan priority. When it is found, this hides progress,
    // logs the open event for the resolved tool and navigates to that tool's details by its id.
    // Otherwise it shows a not-found error dialog.
    private suspend fun openTool(tool: TrackedDevice) {
        val resolved = nearbyDeviceRepository.findTool(tool, ScanPriority.FOREGROUND)
        if (resolved != null) {
            effect(CommonEffect.Progress.Hide)
            firebaseLogger.log(AnalyticsEvent.Tool.Connect.Opened(resolved.toAnalyticsTool()))
            effect(navigation.toolDetails(resolved.toolId))
        } else {
            val title = resources.getString(R.string.item_detail_tool_not_found_title)
            effect(errorDialog(resources, resources.getString(R.string.item_detail_tool_not_found), title))
        }
    }

    // The yes button starts the same deletion flow as onDeleteClicked; the cancel button carries
    // no action.
    private fun showRemovalConfirmation() {
        val title = resources.getString(R.string.item_detail_remove_title)
        val message = resources.getString(R.string.item_detail_remove_message)
        val cancelButton = DialogButton(resources.getString(R.string.item_detail_cancel))
        val confirmText = resources.getString(R.string.item_detail_yes)
        val confirmButton = DialogButton(confirmText, onClick = { itemDeletion.startProcess() })
        effect(AlertDialogModel(title, message, cancelButton, confirmButton))
    }

    // Only builds the model, so the caller must emit it. The view-tag button navigates to the
    // details of the given tracking tag summary, and the OK button carries no action.
    private fun buildTrackingTagDialog(
        message: String,
        summary: InventoryItemTrackingTagSummary,
    ): AlertDialogModel {
        val title = resources.getString(R.string.item_detail_tracking_tag_title)
        val confirmText = resources.getString(R.string.item_detail_view_tag)
        val confirmButton = DialogButton(confirmText, onClick = { effect(navigation.trackingTagDetails(summary)) })
        val cancelButton = DialogButton(resources.getString(R.string.item_detail_ok))
        return AlertDialogModel(title, message, confirmButton, cancelButton)
    }

    // The success payload must be an ItemWithCount or null, and any other type makes the cast
    // throw. A null payload changes nothing but still hides progress. Error results show their own
    // message, Failure results show the generic load-failed text, and any other result only hides
    // progress.
    private fun handleItemResult(result: SyncResult<*>, showPendingDialog: Boolean) {
        if (result is SyncResult.Success) {
            val update = result.data as ItemWithCount?
            if (update != null) {
                val current = selectedItem
                val item = update.item
                // Compared by equality, so a refresh that returns an equal item leaves both
                // selectedItem and the flow untouched.
                if (current != item) {
                    selectedItem = item
                    selectedItemFlow.value = item
                }
                val pendingCount = update.pendingCount
                // Example: a refresh from init with pendingCount 3 shows the dialog. The same
                // count from a stored-item change, where the flag is false, shows nothing, and a
                // count of 0 never shows it.
                if (pendingCount > 0 && showPendingDialog) {
                    // Captured after the update above, so the show-pending button acts on the item
                    // just applied.
                    val pendingItem = selectedItem
                    val component = removePlaceComponent
                    val res = component.resources
                    val title = res.getString(R.string.item_detail_pending_title)
                    // pendingCount is the plural quantity and is also passed twice as format
                    // arguments.
                    val message = res.getQuantityString(R.plurals.item_detail_pending_count, pendingCount, pendingCount, pendingCount)
                    val confirmText = res.getString(R.string.item_detail_show_pending)
                    val confirmButton = DialogButton(confirmText, onClick = { component.showPendingItems(pendingItem) })
                    val cancelButton = DialogButton(res.getString(R.string.item_detail_later))
                    val buttons = listOf(confirmButton, cancelButton)
                    // The dialog goes out through the remove-place component's effects, not
                    // through this view model's effect function.
                    component.effects.send(AlertDialogModel(title, message, buttons))
                }
            }
        } else if (result is SyncResult.Error) {
            effect(errorDialog(resources, result.message))
        } else if (result is SyncResult.Failure) {
            effect(errorDialog(resources, resources.getString(R.string.item_detail_load_failed)))
        }
        // Runs for every outcome, including a null success payload.
        effect(CommonEffect.Progress.Hide)
    }

    // Category and serial-number reminders go through the tag component, and receipt and
    // purchase-date reminders go through the purchase information component. All four share
    // ctaCloseCount and pass a refresh, without the pending dialog, as the component's completion
    // callback.
    override fun onCategoryReminderCloseClicked(): Job =
        coroutineScope.launch {
            val component = tagComponent
            val closeCount = ctaCloseCount
            val onClosed: () -> Unit = { refreshItem(showPendingDialog = false) }
            val res = component.resources
            val title = res.getString(R.string.item_detail_category_reminder_title)
            val message = res.getString(R.string.item_detail_category_reminder_message)
            val cancelButton = DialogButton(res.getString(R.string.item_detail_cancel))
            val confirmText = res.getString(R.string.item_detail_yes)
            // Only the yes button acts; it closes the reminder through the component, using the
            // shared counter and the refresh callback.
            val confirmButton = DialogButton(
                confirmText,
                onClick = { component.closeCategoryReminder(closeCount, onClosed) },
            )
            component.effects.send(AlertDialogModel(title, message, cancelButton, confirmButton))
        }

    override fun onSerialNumberReminderCloseClicked(): Job =
        coroutineScope.launch {
            val component = tagComponent
            val closeCount = ctaCloseCount
            val onClosed: () -> Unit = { refreshItem(showPendingDialog = false) }
            val res = component.resources
            val title = res.getString(R.string.item_detail_serial_reminder_title)
            val message = res.getString(R.string.item_detail_serial_reminder_message)
            val cancelButton = DialogButton(res.getString(R.string.item_detail_cancel))
            val confirmText = res.getString(R.string.item_detail_yes)
            val confirmButton = DialogButton(
                confirmText,
                onClick = { component.closeSerialNumberReminder(closeCount, onClosed) },
            )
            component.effects.send(AlertDialogModel(title, message, cancelButton, confirmButton))
        }

    // False while no item is loaded; otherwise the item's own editability rule decides, using
    // resources.
    override fun canEditItem(): Boolean {
        val item = selectedItem
        return if (item != null) item.isEditable(resources) else false
    }

    override fun onTrackerClicked() {
        val performed = hasPerformedActiveBluetoothAction
        val item = selectedItem
        // Read from the current screen state at click time, not from the item itself.
        val trackingEnabled = state.value.itemInformation.isTrackingEnabled
        val component = itemInformationComponent
        if (item != null) {
            // Prefer the tracker's MPBID and fall back to the one derived from the item.
            val mpbid = item.tick?.mpbid ?: item.fallbackMpbid()
            // Navigation needs an MPBID unless a Bluetooth action was already performed. Example:
            // an item with no tracker MPBID and no fallback does nothing if no action was
            // performed. After an action, the same item opens tracker details with a null MPBID.
            if (mpbid != null || performed) {
                val screen = component.navigation.trackerDetails(
                    performed,
                    item.id,
                    mpbid,
                    item.productNumber,
                    item.serialNumber,
                    item.categoryName,
                    trackingEnabled,
                )
                // Sent through the information component's effects channel rather than this view
                // model's effect function.
                component.effects.send(screen)
            }
        }
    }

    // The click is logged only when an item is loaded, but the edit screen is always opened for
    // params.itemId.
    override fun onEditClicked() {
        val value = selectedItemState.value
        if (value != null) {
            val itemId = value.id.toString()
            val name = value.name
            firebaseLogger.log(AnalyticsEvent.Item.EditClicked(name, itemId))
        }
        effect(navigation.editItem(params.itemId))
    }

    override fun onPurchaseReceiptReminderCloseClicked(): Job =
        coroutineScope.launch {
            val component = transferComponent
            val closeCount = ctaCloseCount
            val onClosed: () -> Unit = { refreshItem(showPendingDialog = false) }
            val res = component.resources
            val title = res.getString(R.string.item_detail_receipt_reminder_title)
            val message = res.getString(R.string.item_detail_receipt_reminder_message)
            val cancelButton = DialogButton(res.getString(R.string.item_detail_cancel))
            val confirmText = res.getString(R.string.item_detail_yes)
            val confirmButton = DialogButton(
                confirmText,
                onClick = { component.closePurchaseReceiptReminder(closeCount, onClosed) },
            )
            component.effects.send(AlertDialogModel(title, message, cancelButton, confirmButton))
        }

    override fun onTransferClicked() {
        val item = selectedItem
        // A missing tag counts as not connected.
        val connected = selectedTag?.isConnected() ?: false
        val component = removePlaceComponent
        // Permission is checked first. With permission, the transfer starts in the component's
        // scope even when no item is loaded, passing a null item; without it, the component shows
        // its no-permission message.
        if (component.rolePermissions.canEdit()) {
            component.scope.launch { component.startTransfer(item, connected) }
        } else {
            component.showNoPermissionMessage()
        }
    }

    override fun onPlaceOptionsClicked() {
        val item = selectedItem
        val placeName = state.value.removePlace.placeName
        val component = removePlaceComponent
        val res = component.resources
        val title = res.getString(R.string.item_detail_place_options)
        // Without edit permission, a message is shown. With permission, nothing happens until an
        // item is loaded.
        if (component.rolePermissions.canEdit()) {
            if (item != null) {
                val placeId = item.placeId
                // The view and remove options need both the item's place id and the state's place
                // name. Example: placeId 12 with a name set gives View and Remove for place 12,
                // and either value missing gives a single Add to place option.
                val options = if (placeId != null && placeName != null) {
                    val id = placeId.toLong()
                    listOf(
                        SheetOption(res.getString(R.string.item_detail_view_place), onClick = { component.viewPlace(id) }),
                        SheetOption(
                            res.getString(R.string.item_detail_remove_from_place),
                            onClick = { component.removeFromPlace(id, placeName, item.id) },
                        ),
                    )
                } else {
                    null
                }
                val sheetOptions = options
                    ?: listOf(SheetOption(res.getString(R.string.item_detail_add_to_place), onClick = { component.addToPlace(item) }))
                component.effects.send(OptionsSheet.create(component.resources, title, sheetOptions, true))
            }
        } else {
            component.showNoPermissionMessage()
        }
    }

    override fun onPurchaseDateReminderCloseClicked(): Job =
        coroutineScope.launch {
            val component = transferComponent
            val closeCount = ctaCloseCount
            val onClosed: () -> Unit = { refreshItem(showPendingDialog = false) }
            val res = component.resources
            val title = res.getString(R.string.item_detail_purchase_date_reminder_title)
            val message = res.getString(R.string.item_detail_purchase_date_reminder_message)
            val cancelButton = DialogButton(res.getString(R.string.item_detail_cancel))
            val confirmText = res.getString(R.string.item_detail_yes)
            val confirmButton = DialogButton(
                confirmText,
                onClick = { component.closePurchaseDateReminder(closeCount, onClosed) },
            )
            component.effects.send(AlertDialogModel(title, message, cancelButton, confirmButton))
        }

    // Uses the purchase information component's own selected item; nothing is logged or opened
    // while it is null.
    override fun onAddPurchaseDateClicked() {
        val component = transferComponent
        val value = component.selectedItem.value
        if (value != null) {
            component.logger.log(AnalyticsEvent.PurchaseDate.AddClicked)
            component.effects.send(component.navigation.purchaseDate(value.id))
        }
    }

    // Returns the job running the component's suspend call.
    override fun onPurchaseInformationClicked(): Job =
        coroutineScope.launch {
            transferComponent.showPurchaseInformation()
        }

    // Sends the searchable division list screen through the remove-place component's effects.
    override fun onDivisionClicked() {
        val component = removePlaceComponent
        val divisions = component.navigation.searchableDivisionList
        component.effects.send(divisions)
    }

    // finishOnBack chooses between closing the whole screen and popping one navigation step.
    override fun onNavigateBack() {
        effect(if (params.finishOnBack) navigation.finish else navigation.pop)
    }

    // Opens the person list through the remove-place component's effects; no item or permission
    // check happens here.
    override fun onPersonClicked() {
        val component = removePlaceComponent
        component.effects.send(component.navigation.personList())
    }

    // Opens the place list the same way as onPersonClicked, with no permission check, unlike
    // onPlaceOptionsClicked.
    override fun onPlaceClicked() {
        val component = removePlaceComponent
        component.effects.send(component.navigation.placeList())
    }

    // Starts deletion directly, without the removal confirmation dialog.
    override fun onDeleteClicked() {
        itemDeletion.startProcess()
    }

    // Same pattern as onAddPurchaseDateClicked, opening the receipt screen for the selected item's
    // id and logging the receipt event first.
    override fun onAddPurchaseReceiptClicked() {
        val component = transferComponent
        val value = component.selectedItem.value
        if (value != null) {
            component.logger.log(AnalyticsEvent.PurchaseReceipt.AddClicked)
            component.effects.send(component.navigation.purchaseReceipt(value.id))
        }
    }
}
