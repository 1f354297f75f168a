/*
 * Backs a place detail screen: it watches one place and that place's inventory items, turns them
 * into display fields on viewState, and turns user taps into navigation effects or dialogs. The
 * place and items reach the screen through two lazily built LiveData values whose mapping stores
 * each emission in activePlace and inventory. The setters of those two properties relaunch the
 * place configuration and the inventory stats. Configuration picks its layout from the place's
 * typeId, and a mutex keeps it to one run at a time. Most user actions pass through
 * permissionGuard first, and the transfer flow runs from a bottom sheet through
 * onTransferOptionSelected to startTransfer.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail

import alertdialog.DialogButton
import alertdialog.DialogState
import analytics.FirebaseEvents
import analytics.FirebaseLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import apistatus.ApiStatus
import com.google.android.gms.maps.model.LatLng
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems.PlaceFilterType
import com.ralvalia.mymilwaukee.places.list.placedetail.location.asLatLngs
import com.ralvalia.mymilwaukee.places.list.placedetail.location.latLng
import com.ralvalia.onekey.core.util.extension.DateUtils
import com.ralvalia.onekey.core.util.observable.MutableLiveData2
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dates.offsetDate
import app.divisions.data.DivisionRepository
import app.education.EducationSettings
import app.featureflags.FeatureFlagSource
import app.filters.FilterOptionsStore
import app.util.convert.ValueHelpers
import java.util.Date
import java.util.concurrent.TimeUnit
import kit.KitRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import lazyutils.lazyUnsafe
import logging.Logger2
import app.util.NotificationMapper
import onekey.base.ui.dialog.dialogconfig.SelectOption
import onekey.data.InventoryFilterOptions
import onekey.places.activity.PlaceViewModel
import onekey.places.data.PlaceImpl
import onekey.places.data.PlacesInventoryItem
import permissionguard.PermissionGuardFactory
import person.model.PersonRepository
import app.places.local.PlaceSummaryFields
import app.places.local.PlacesInventoryItems
import placestore.PlacesRepository
import rentalrates.RentalRateSheetRepository
import rentalrates.label
import rolepermissions.RolePermissions
import scopes.CoroutineScope2
import app.dialog.singleselect.SingleSelectConfigs
import time.DateProvider
import transfer.TransferRepository
import urls.prepareUrl
import viewmodel.ViewModel2
import viewmodelfactory.ViewModelFactoryBase

class PlaceDetailViewModel(
    private val coroutineScope: CoroutineScope2,
    private val places: PlacesRepository,
    internal val inventoryItems: PlacesInventoryItems,
    private val divisions: DivisionRepository,
    internal val coaching: EducationSettings,
    private val transfers: TransferRepository,
    private val accountPermissions: RolePermissions,
    private val persons: PersonRepository,
    val dateProvider: DateProvider,
    private val apiStatus: ApiStatus,
    internal val navigation: PlaceDetailNavigation,
    private val filterOptions: FilterOptionsStore,
    private val firebase: FirebaseLogger,
    private val kits: KitRepository,
    private val featureToggleWeb: FeatureFlagSource,
    private val rentalRateSheets: RentalRateSheetRepository,
    private val resourceProvider: ResourceProvider,
    permissionGuardFactory: PermissionGuardFactory
) : ViewModel2<PlaceDetailViewState>(coroutineScope) {

    /**
     * Falls back to place id 0 when the activity's view model is not a PlaceViewModel or has no
     * active id. The map step assigns activePlace as a side effect, so the place configuration
     * only runs while this LiveData is observed.
     */
    val placeTransformation: LiveData<PlaceImpl> by lazyUnsafe {
        val placeId = (activityViewModel as? PlaceViewModel)?.activePlaceId ?: 0
        places.observePlace(placeId).map { place -> place.also { activePlace = it } }
    }

    /**
     * The items are copied into inventory as they pass through the map step. That setter then
     * refreshes the stat counters for the active place.
     */
    val inventoryItemTransformation: LiveData<List<PlacesInventoryItem>> by lazyUnsafe {
        val placeId = (activityViewModel as? PlaceViewModel)?.activePlaceId ?: 0
        inventoryItems.observePlaceItems(placeId).map { items -> items.also { inventory = it } }
    }

    /**
     * The setter compares with equals, so the same place emitted again does not relaunch
     * configuration or stats. Both calls it makes launch coroutines and return at once.
     */
    var activePlace: PlaceImpl? = null
        set(value) {
            if (field != value) {
                field = value
                configureActivePlaceValues()
                updateInventoryItemData()
            }
        }

    /**
     * Every assignment recomputes the transfer button, even when the count has not changed.
     */
    internal var inventoryCount = 0
        set(value) {
            field = value
            checkTransferEnabled()
        }

    /**
     * There is no equality check here, so each emission relaunches updateInventoryStats for the
     * active place, if one is set.
     */
    var inventory = listOf<PlacesInventoryItem>()
        set(value) {
            field = value
            updateInventoryItemData()
        }

    /**
     * Set only by onTransferOptionSelected. While it is null, the rework branch of startTransfer
     * sends no navigation effect.
     */
    var selectedPlaceId: Int? = null
    var transferItemsToEnabled = false

    /**
     * Each read builds a new lambda. Passing true starts the transfer; false does nothing.
     */
    val transferCoachingCompletion: (Boolean) -> Unit
        get() = {
            if (it) startTransfer()
        }

    private val permissionGuard = permissionGuardFactory.create(this)

    /**
     * Must stay declared above viewState: the view state's initializer reads it for four stat
     * fields, and a val declared later would not be set yet when that initializer runs.
     */
    internal val DEFAULT_STAT_TEXT = "00"

    override val viewState = PlaceDetailViewStateImpl()

    /**
     * Written here with postValue and exposed read-only through location below; geofence points
     * follow the same pattern.
     */
    internal var locationMutableLiveData = MutableLiveData2<LatLng>()
    internal var geofencePointsMutableLiveData = MutableLiveData2<List<LatLng>?>()

    val location: LiveData<LatLng>
        get() = locationMutableLiveData
    val geofencePoints: LiveData<List<LatLng>?>
        get() = geofencePointsMutableLiveData

    /**
     * Carries true to show the success banner and false to hide it.
     */
    internal val showBanner = MutableLiveEvent<Boolean>()

    /**
     * Read once from the flag source when the view model is built, so a later change to the flag
     * does not reach this value.
     */
    var transferReworkEnabled = featureToggleWeb.isSessionExpired

    /**
     * Re-evaluated on each read, so a change in read-only API status shows the next time a
     * configure step runs.
     */
    val ableToEditInventory: Boolean
        get() = !apiStatus.isReadOnly()

    /**
     * The banner check runs last: it can suspend for five seconds, and the counts show the
     * transfer's result meanwhile.
     */
    override suspend fun onResume() {
        super.onResume()

        // This only launches the configuration and returns; the count below suspends until the
        // repository answers, and its setter then updates the transfer button.
        configureActivePlaceValues()
        setInventoryItemsCount()
        checkSuccessPlaceTotal()
    }

    /**
     * A null total means there is no pending transfer result, and nothing changes. A non-null
     * total is shown in the view state and then cleared only after any banner has finished, so a
     * later resume does not show it again.
     */
    internal suspend fun checkSuccessPlaceTotal() {
        val total = transfers.successTotal()

        total?.let {
            viewState.successBannerTotal = it
            if (it > 0 && !transferReworkEnabled) {
                displayBanner()
            }
            transfers.setSuccessTotal(null)
        }
    }

    /**
     * Posting means observers receive true and then false on the main thread, five seconds apart,
     * while this coroutine stays suspended for that time.
     */
    internal suspend fun displayBanner() {
        showBanner.postValue(true)
        delay(5000L)
        hideBanner()
    }

    internal fun hideBanner() {
        showBanner.postValue(false)
    }

    /**
     * For example, a count of 0 gives a disabled button at 0.5 opacity, and a count of 3 gives an
     * enabled button at full opacity; either way the button becomes visible.
     */
    internal fun checkTransferEnabled() {
        if (inventoryCount > 0) {
            viewState.transferButtonEnabled = true
            viewState.transferButtonOpacity = 1f
        } else {
            viewState.transferButtonEnabled = false
            viewState.transferButtonOpacity = .5f
        }
        viewState.transferButtonVisible = true
    }

    private val configuring = Mutex()

    // One at a time: an earlier place's values set after a later one's would stay shown.
    internal fun configureActivePlaceValues() = launch { configuring.withLock { configurePlace() } }

    /**
     * Does nothing while activePlace is null. The date range, location button and map are reset
     * before the type branch because only some branches set them again, and without the reset a
     * previous place's values would stay shown.
     */
    private suspend fun configurePlace() {
        activePlace?.also { place ->
            viewState.jobNumberText = place.jobNumber.orEmpty()

            viewState.placeNameText = place.name

            // The item, people and kit counts each suspend on their repository one after another.
            viewState.itemCount = inventoryItems.countItemsInPlace(place.id)

            viewState.peopleCount = persons.countPersonsByIds(place.personIds)

            val assignedKitCount = kits.countKitsInPlace(place.id)
            viewState.torroDexText = resourceProvider.getString(R.string.assigned_kits_x, assignedKitCount)

            // Suspends until the division lookup completes, so the fields below wait for it.
            retrieveDivisionName(place)

            viewState.placeImageUrl = place.imageUrl.prepareUrl()

            viewState.dateRangeText = ""
            viewState.locationButtonVisible = false
            viewState.mapVisible = false

            // Each place type will control the view state of the bound place data accordingly
            when (place.typeId) {
                // Type 2 is a project, 3 a home and 4 a vehicle; any other id, including 0 from a
                // missing place, gets the placeholder layout.
                2 -> configureProjectType(place)
                3 -> configureHomeType(place)
                4 -> configureVehicleType(place)
                else -> configureUnspecifiedType()
            }
            // Runs after the type branch so the transfer button reflects the current
            // inventoryCount after each configuration.
            checkTransferEnabled()
        }
    }

    /**
     * Only the project layout shows a rental rate and a date range. The rental lookup is awaited
     * first, so the remaining fields are set after it returns.
     */
    internal suspend fun configureProjectType(value: PlaceImpl) {
        setRentalRateInfo(value.rentalRateSheetId)
        viewState.placeImageId = R.drawable.ic_place_type_project
        viewState.numberHintId = R.string.place_project_number_hint
        viewState.detail1Text = value.phoneNumber.orEmpty()
        viewState.detail1HintId = R.string.place_sub1_project_hint
        viewState.detail2Text = ""
        viewState.detail2HintId = R.string.empty_string
        viewState.dateRangeText = rangeForDisplay(value.startDate, value.endDate)
        viewState.shouldShowDateRange = true
        viewState.shouldShowSub2 = false
        prepareLocationData(value)
    }

    /**
     * Unlike a project, a home hides the rental rate and the date range, but it still shows map
     * and geofence data.
     */
    internal fun configureHomeType(value: PlaceImpl) {
        viewState.rentalRateInfoVisible = false
        viewState.placeImageId = R.drawable.ic_place_type_home
        viewState.numberHintId = R.string.place_home_number_hint
        viewState.detail1Text = value.phoneNumber.orEmpty()
        viewState.detail1HintId = R.string.place_sub1_home_hint
        viewState.detail2Text = ""
        viewState.detail2HintId = R.string.empty_string
        viewState.shouldShowSub2 = false
        viewState.shouldShowDateRange = false
        prepareLocationData(value)
    }

    /**
     * Leaves the detail texts and the location views as they were set before the type branch.
     */
    internal fun configureUnspecifiedType() {
        viewState.rentalRateInfoVisible = false
        viewState.placeImageId = R.drawable.ic_otherplaceholder
        viewState.numberHintId = R.string.empty_string
        viewState.shouldShowSub2 = false
        viewState.shouldShowDateRange = false
    }

    /**
     * Vehicles get no map data, so both geofence buttons are hidden here rather than in
     * prepareLocationData.
     */
    internal fun configureVehicleType(value: PlaceImpl) {
        viewState.rentalRateInfoVisible = false
        viewState.placeImageId = R.drawable.ic_place_type_vehicle
        viewState.numberHintId = R.string.place_vehicle_number_hint
        viewState.detail1Text = vehicleInformation(value)
        viewState.detail1HintId = R.string.place_vehicle_information
        viewState.detail2Text = value.licensePlate.orEmpty()
        viewState.detail2HintId = R.string.place_sub4_vehicle_hint
        viewState.shouldShowSub2 = true
        viewState.shouldShowDateRange = false
        viewState.addGeofenceButtonVisible = false
        viewState.seenOutsideGeofenceButtonVisible = false
    }

    /**
     * With coordinates, the map and address show and the location is posted. Without them, the
     * add-location button shows only when the inventory can be edited. Geofence points are posted
     * even when null, which clears a previous place's outline. The add-geofence button needs edit
     * rights and no geofence, while the seen-outside button shows whenever a geofence exists.
     */
    internal fun prepareLocationData(value: PlaceImpl) {
        value.latLng?.also {
            viewState.locationButtonVisible = false
            viewState.mapVisible = true
            viewState.address = value.addressLine.orEmpty()
            locationMutableLiveData.postValue(it)
        } ?: run {
            viewState.locationButtonVisible = ableToEditInventory
            viewState.mapVisible = false
        }

        geofencePointsMutableLiveData.postValue(value.geofence?.points?.asLatLngs())

        viewState.addGeofenceButtonVisible = ableToEditInventory && value.geofence == null
        viewState.seenOutsideGeofenceButtonVisible = value.geofence != null
    }

    /**
     * Guarded by the export-data permission. Tells the location screen whether the place already
     * has coordinates.
     */
    fun addGeofence() {
        permissionGuard.runIfAllowed(accountPermissions.canExportData()) {
            val hasLocation = activePlace?.latLng != null
            sendViewEffect(navigation.placeLocation(hasLocation))
        }
    }

    /**
     * Clears the name first, so a place with no division, or the -1 marker, shows blank rather
     * than the previous place's name. A lookup that returns null also leaves the field null.
     */
    internal suspend fun retrieveDivisionName(place: PlaceImpl) {
        viewState.divisionNameText = ""
        place.divisionId?.also {
            // -1 marks a place without a division
            if (it.toLong() == -1L) return

            viewState.divisionNameText = divisions.getDivisionById(it.toLong()).await()?.divisionName
        }
    }

    /**
     * Both dates give "start - end", a single date gives just that date, and two nulls give "".
     * Each date is formatted by DateUtils.getFormattedDateLocalString.
     */
    internal fun rangeForDisplay(startDate: Date?, endDate: Date?): String {
        return startDate?.let { start ->
            endDate?.let { end ->
                listOf(start, end).joinToString(separator = " - ") { DateUtils.getFormattedDateLocalString(it) }
            } ?: DateUtils.getFormattedDateLocalString(start)
        } ?: endDate?.let { endDate ->
            DateUtils.getFormattedDateLocalString(endDate)
        }.orEmpty()
    }

    /**
     * A null year becomes the string "null" and is dropped. trim only strips characters up to
     * ' ' at the ends. For example, "Ford", "" and 2021 give "Ford  2021", with the inner double space
     * kept. All-empty parts give "".
     */
    internal fun vehicleInformation(vehicle: PlaceSummaryFields): String {
        return listOf(
                vehicle.vehicleMake.orEmpty(),
                vehicle.vehicleModel.orEmpty(),
                "${vehicle.vehicleYear}".takeUnless {
                    it == "null"
                }.orEmpty()
        ).joinToString(" ").trim { it <= ' ' }
    }

    /**
     * Logs the analytics event before navigating; the debug log line is written only when that
     * level is loggable.
     */
    fun showAssignedPeople() {
        firebase.logEvent(FirebaseEvents.AssignedPeople.ShowAssignedPeople)
        // priority 3 is debug
        if (Logger2.isLoggable(3, null)) {
            Logger2.log(3, "showing assigned people", null)
        }
        sendViewEffect(navigation.assignedPeople)
    }

    /**
     * A place with coordinates opens its map with no permission check. Without coordinates, the
     * export-data permission is checked first and a different analytics event is logged. Both
     * paths pass false to placeLocation.
     */
    fun showLocation() {
        activePlace?.latLng?.also {
            firebase.logEvent(FirebaseEvents.Location.ShowLocationMap)
            sendViewEffect(navigation.placeLocation(false))
        } ?: run {
            permissionGuard.runIfAllowed(accountPermissions.canExportData()) {
                firebase.logEvent(FirebaseEvents.Location.ShowLocation)
                sendViewEffect(navigation.placeLocation(false))
            }
        }
    }

    /**
     * The analytics event is logged once permission passes, even if there is no active place;
     * navigation needs the place.
     */
    fun onEditClicked() {
        permissionGuard.runIfAllowed(accountPermissions.canExportData()) {
            firebase.logEvent(FirebaseEvents.PlaceEdit.EditPlaceClicked)
            activePlace?.also {
                sendViewEffect(navigation.placeEditSelection(it.id.toLong(), true, false, true))
            }
        }
    }

    fun closeDetail() = sendViewEffect(navigation.finish)

    /**
     * Does nothing when no place is loaded.
     */
    fun onTorroDexClicked() {
        activePlace?.also {
            sendViewEffect(navigation.torroDex(it.id))
        }
    }

    /**
     * Each items shortcut below opens the same item list, with a different PlaceFilterType value
     * as its filter.
     */
    fun showAssignedItems() {
        firebase.logEvent(FirebaseEvents.AssignedItems.ShowAssignedItems)
        sendViewEffect(navigation.itemsForPlace(PlaceFilterType.ASSIGNED_ITEMS.value))
    }

    fun showMissingTools() = sendViewEffect(navigation.itemsForPlace(PlaceFilterType.MISSING_ITEMS.value))

    fun showServiceTools() = sendViewEffect(navigation.itemsForPlace(PlaceFilterType.SERVICE_ITEMS.value))

    fun showUnseenTools() = sendViewEffect(navigation.itemsForPlace(PlaceFilterType.UNSEEN_ITEMS.value))

    fun onSeenOutsideGeofenceClicked() = sendViewEffect(navigation.itemsForPlace(PlaceFilterType.OUTSIDE_GEOFENCE_ITEMS.value))

    /**
     * In rework mode the user picks a direction first. In legacy mode the transfer starts
     * directly once the transfer coaching has been turned off (transferClicked).
     */
    internal fun onTransferClicked() = coroutineScope.launch {
        // Runs on the injected coroutineScope because runIfAllowedSuspend suspends, and requires
        // the scan-items permission.
        permissionGuard.runIfAllowedSuspend(accountPermissions.canScanItems()) {
            transferClicked()
        }
    }

    /**
     * The inventory filter is narrowed to this place before either branch. In rework mode the
     * direction comes from transferItemsToEnabled: option 0 gives "To" and navigates with
     * selectedPlaceId and true. Legacy mode uses the active place's id. Nothing happens without an
     * active place.
     */
    internal fun startTransfer() {
        activePlace?.also {
            filterOptions.updateInventoryFilters(InventoryFilterOptions(placeIds = listOf(it.id.toLong())))
            if (transferReworkEnabled) {
                val direction = if (transferItemsToEnabled) "To" else "From"
                firebase.logEvent(FirebaseEvents.Transfer.TransferRework(direction))
                selectedPlaceId?.let { selectedPlaceId ->
                    sendViewEffect(navigation.createTransfer(selectedPlaceId, transferItemsToEnabled))
                }
            } else {
                firebase.logEvent(FirebaseEvents.Transfer.TransferLegacy)
                sendViewEffect(navigation.transferInventoryItemsList(it.id))
            }
        }
    }

    /**
     * Requires the report-access permission, and the analytics event is logged before the
     * inventory check. With at least one One-Key or tick item, the coaching screen shows unless it
     * was dismissed for good; otherwise the nothing-assigned dialog opens.
     */
    internal fun auditInventoryClicked() {
        permissionGuard.runIfAllowed(accountPermissions.canAccessReports()) {
            firebase.logEvent(FirebaseEvents.Audit.AuditInventoryClicked)
            if (inventoryContainsOnekeyOrTick()) {
                if (!coaching.getAuditInventoryDontShowAgain2()) {
                    launchAuditInventoryCoaching()
                } else {
                    launchAuditInventory()
                }
            } else {
                alertNoOneKeyAssigned()
            }
        }
    }

    /**
     * Cancel has no click action and only closes the dialog. Scan takes the same coaching-or-audit
     * choice as the direct path, so the user can still audit an inventory with no such items.
     */
    internal fun alertNoOneKeyAssigned() {
        sendViewEffect(
            DialogState(
                title = resourceProvider.getString(R.string.nothing_assigned),
                message = resourceProvider.getString(R.string.no_one_key_assigned),
                buttons = listOf(
                    DialogButton(text = resourceProvider.getString(R.string.action_cancel)),
                    DialogButton(
                        text = resourceProvider.getString(R.string.action_scan),
                        onClick = {
                            if (!coaching.getAuditInventoryDontShowAgain2()) {
                                launchAuditInventoryCoaching()
                            } else {
                                launchAuditInventory()
                            }
                        }
                    )
                )
            )
        )
    }

    /**
     * Returns false for an empty list, which includes the time before the first inventory
     * emission.
     */
    internal fun inventoryContainsOnekeyOrTick(): Boolean {
        return inventory.any { it.isOneKeyOrTick }
    }

    internal fun launchAuditInventoryCoaching() {
        sendViewEffect(navigation.auditInventoryCoaching)
    }

    internal fun launchAuditInventory() {
        sendViewEffect(navigation.auditInventory)
    }

    /**
     * The order of options fixes the index mapping that onTransferOptionSelected relies on. When
     * transferFromEnabled is false, only index 0 can be chosen.
     */
    internal fun showPlaceTransferBottomSheet(transferFromEnabled: Boolean) {
        val options = if (transferFromEnabled) {
            arrayListOf(
                    SelectOption(null, R.string.transfer_to_this_place),
                    SelectOption(null, R.string.transfer_from_this_place)
            )
        } else {
            arrayListOf(SelectOption(null, R.string.transfer_to_this_place))
        }

        sendViewEffect(
                NotificationMapper.bottomSheet(
                        singleSelect = SingleSelectConfigs.selectOptionArraySelection(options.toTypedArray()) { index ->
                            // The sheet's Cancel reports -1: it starts no transfer.
                            if (index >= 0) onTransferOptionSelected(index)
                        }
                )
        )
    }

    /**
     * Index 0 is always "to this place"; index 1 means "from".
     */
    internal fun onTransferOptionSelected(index: Int) {
        // With no active place, selectedPlaceId keeps its earlier value.
        activePlace?.also { selectedPlaceId = it.id }
        transferItemsToEnabled = index == 0

        startTransfer()
    }

    /**
     * Called from both the activePlace and inventory setters; it does nothing until a place is
     * set.
     */
    fun updateInventoryItemData() {
        activePlace?.also {
            updateInventoryStats(it.id)
        }
    }

    /**
     * The stats are queried in sequence inside one launched coroutine, and each count is passed
     * through padTwoDigits. The two dates are offsets from the provider's date: plus 30 days,
     * which is 2,592,000,000 ms, and minus 5 days, which is -432,000,000 ms.
     */
    internal fun updateInventoryStats(placeId: Int) = launch {
        viewState.missingCountDisplay = ValueHelpers.padTwoDigits(inventoryItems.countItemsInKit(placeId))

        val statGtThan = dateProvider.offsetDate(TimeUnit.DAYS.toMillis(30L))
        viewState.needsServiceCountDisplay = ValueHelpers.padTwoDigits(inventoryItems.countItemsSince(placeId, statGtThan))

        val fiveDaysAgo = dateProvider.offsetDate(-TimeUnit.DAYS.toMillis(5L))
        viewState.notSeenCountDisplay = ValueHelpers.padTwoDigits(inventoryItems.countItemsForDate(placeId, fiveDaysAgo))

        viewState.seenOutsideGeofenceDisplay = ValueHelpers.padTwoDigits(inventoryItems.countPlaceItems(placeId))
    }

    /**
     * countAllItems takes no place id. The setter then updates the transfer button state from the
     * result.
     */
    internal suspend fun setInventoryItemsCount() {
        inventoryCount = inventoryItems.countAllItems()
    }

    /**
     * Visibility follows the isDiagnosticsUploading flag whether or not a sheet exists. A null id
     * gives the non-rental text with no fetch. Otherwise the sheet's label is shown only to users
     * who can manage roles, and a sheet that is not found gives an empty label.
     */
    suspend fun setRentalRateInfo(rentalRateSheetId: Long?) {
        viewState.rentalRateInfoVisible = featureToggleWeb.isDiagnosticsUploading

        rentalRateSheetId?.let {
            val rentalRateSheet = rentalRateSheets.fetchRentalRateSheet(it)
            viewState.rentalRateInfoString = if (accountPermissions.canManageRoles()) {
                val sheetLabel = rentalRateSheet?.label.orEmpty()
                resourceProvider.getString(R.string.rental_x, sheetLabel)
            } else {
                resourceProvider.getString(R.string.rental)
            }
        } ?: run {
            viewState.rentalRateInfoString = resourceProvider.getString(R.string.non_rental)
        }
    }

    /**
     * An inner class, so its initial values can read outer members such as DEFAULT_STAT_TEXT. Each
     * property is delegated to BaseViewState with the starting value given here, which holds until
     * a configure step writes it.
     */
    inner class PlaceDetailViewStateImpl: PlaceDetailViewState {
        override var placeImageId: Int by BaseViewState(R.drawable.ic_otherplaceholder)
        override var placeNameText: String by BaseViewState("")
        override var jobNumberText: String? by BaseViewState("")
        override var locationButtonVisible: Boolean by BaseViewState(true)
        override var mapVisible: Boolean by BaseViewState(false)
        override var address: String by BaseViewState("")
        override var itemCount: Int by BaseViewState(0)
        override var peopleCount: Int by BaseViewState(0)
        override var notSeenCountDisplay: String by BaseViewState(DEFAULT_STAT_TEXT)
        override var needsServiceCountDisplay: String by BaseViewState(DEFAULT_STAT_TEXT)
        override var missingCountDisplay: String by BaseViewState(DEFAULT_STAT_TEXT)
        override var seenOutsideGeofenceDisplay: String by BaseViewState(DEFAULT_STAT_TEXT)
        override var addGeofenceButtonVisible: Boolean by BaseViewState(false)
        override var seenOutsideGeofenceButtonVisible: Boolean by BaseViewState(false)
        override var divisionNameText: String? by BaseViewState("")
        override var dateRangeText: String by BaseViewState("")
        override var detail1Text: String by BaseViewState("")
        override var detail1HintId: Int by BaseViewState(R.string.empty_string)
        override var detail2Text: String by BaseViewState("")
        override var detail2HintId: Int by BaseViewState(R.string.empty_string)
        override var numberHintId: Int by BaseViewState(R.string.empty_string)
        override var shouldShowSub2: Boolean by BaseViewState(false)
        override var shouldShowDateRange: Boolean by BaseViewState(false)
        override var placeImageUrl: String? by BaseViewState(null)
        override var successBannerTotal: Int by BaseViewState(0)
        override var transferButtonVisible: Boolean by BaseViewState(false)
        override var transferButtonEnabled: Boolean by BaseViewState(false)
        override var transferButtonOpacity: Float by BaseViewState(1f)
        override var torroDexText: String by BaseViewState("")
        override var rentalRateInfoVisible: Boolean by BaseViewState(false)
        override var rentalRateInfoString: String by BaseViewState("")
    }

    /**
     * The factory contract this view model is created through; create supplies the
     * ViewModelProvider.Factory.
     */
    interface Source: ViewModelFactoryBase<PlaceDetailViewModel> {
        fun create(): ViewModelProvider.Factory
    }
}
