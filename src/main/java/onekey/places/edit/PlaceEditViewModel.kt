/*
 * Backs the place edit screen. It loads the place named by params.placeId, fills the observable
 * EditViewState from it, and turns user actions into view effects such as date pickers, dialogs,
 * progress states and navigation pops. Pending edits are held in placeRequest.
 * updateViewStateFromRequest copies them back into the view state, and onPause submits them to
 * PlacesRepository when isEditable is false. onResume recomputes isEditable and checks upcoming
 * transfers. Repository calls return Result values: Success updates state and the other outcomes
 * become error dialogs.
 */
package onekey.places.edit

import alertdialog.DatePickerState
import alertdialog.DialogButton
import alertdialog.DialogState

import analytics.FirebaseEvents
import analytics.FirebaseLogger

import api.ApiStatus

import com.ralvalia.onekey.core.util.extension.DateUtils
import com.ralvalia.onekey.core.util.observable.MutableLiveData2
import com.ralvalia.onekey.core.util.resources.ResourceProvider

import app.core.ImageFileHelper
import app.core.NetworkMonitor
import app.core.Result
import common.normalizeUrl

import dates.DateProvider

import app.divisions.data.DivisionRepository

import factory.ViewModelFactoryBase

import app.featureflags.FeatureFlagSource

import java.util.Date

import kits.KitRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import loading.LoadState

import logging.Logger2

import onekey.places.data.PlaceImpl
import onekey.places.data.PlaceRequest

import permissions.PermissionGuardFactory

import placeedit.EditViewStateContract
import placeedit.MaterialScreenState
import placeedit.PlaceEditViewState

import rental.DivisionNameRepository

import repository.PlacesInventoryRepository
import repository.PlacesRepository

import rolepermissions.RolePermissions

import scope.ScopeProvider

import onekey.tooltransfers.repo.ToolTransfers

import transfer.signoff.model.TransferSignOffRepo

import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel

/**
 * Coroutines run on the ScopeProvider handed to ActivityAwareViewModel, and loading starts from
 * the init block as soon as the ViewModel is built, before any onResume. Constructor names such as
 * messageBus and settings are used exactly as declared, whatever their types suggest.
 */
class PlaceEditViewModel(
    coroutineScope: ScopeProvider,
    private val placeRepository: PlacesRepository,
    internal val messageBus: DivisionRepository,
    private val session: RolePermissions,
    private val permissions: ApiStatus,
    private val networkMonitor: NetworkMonitor,
    internal val navigation: PlaceEditNavigation,
    val resourceProvider: ResourceProvider,
    private val clock: DateProvider,
    private val analytics: FirebaseLogger,
    private val settings: ImageFileHelper,
    private val transferCountRepository: PlacesInventoryRepository,
    private val rentalRateFlags: FeatureFlagSource,
    private val transferRepository: TransferSignOffRepo,
    private val upcomingTransfers: ToolTransfers,
    private val placeCountRepository: KitRepository,
    private val divisionRepository: DivisionNameRepository,
    viewStateBinderFactory: PermissionGuardFactory,
    private val params: PlaceEditParams,
) : ActivityAwareViewModel<PlaceEditViewState>(coroutineScope) {

    /**
     * Last place loaded or saved. It stays null until the load in init finishes, and for good when
     * placeId is -1. submitPlaceRequest and updateViewStateFromPlace both return early while it is
     * null.
     */
    internal var place: PlaceImpl? = null
    /**
     * startDate and endDate come from the place for type 2 and are replaced by picker choices.
     * Each bounds the other picker once a place is loaded.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Pending edits. Every setter here uses copy on the nullable value, so while this is null,
     * edits only change the view state and nothing is submitted.
     */
    internal var placeRequest: PlaceRequest? = null
    /**
     * Stays false from construction until the first onResume. It is recomputed on every resume.
     */
    private var isEditable = false
    /**
     * Read from outside but written only by setIsPlaceInvolvedInUpcomingTransfer.
     */
    var isInvolvedInUpcomingTransfer = false
        private set
    /**
     * Starts true and is overwritten with params.isNewPlace on each onResume.
     */
    private var isNewPlace = true

    private val viewStateBinder = viewStateBinderFactory.create(this)

    override val viewState = EditViewState()

    /**
     * Receives isEditable on each onResume. postValue lets the write happen from whichever thread
     * onResume runs on.
     */
    val editableLiveData = MutableLiveData2<Boolean>()
    /**
     * Read once when the ViewModel is built. A later change of the flag does not reach this
     * Boolean.
     */
    val isTransferEnabled = rentalRateFlags.isSessionExpired

    init {
        launch(Dispatchers.Main) {
            // A placeId of -1 means there is no place to load, so the view state keeps its
            // defaults.
            if (params.placeId != -1L) {
                // The repository takes an Int, so the Long id goes through toInt, which truncates
                // values outside the Int range.
                place = placeRepository.getPlace(params.placeId.toInt()).await()
                // Set and shown in one step on the main thread, where a focused field that the pause
                // leaves pushes its text: pushed before, there is no place yet; after, it holds the place.
                updateViewStateFromPlace()
                // Runs only after the fields have been filled from the loaded place.
                initializeViewState()
            }
        }
    }

    /**
     * Wraps the transfer lookup in a progress effect, and each return path sends LoadState.Done so
     * the progress indicator is cleared.
     */
    private suspend fun setIsPlaceInvolvedInUpcomingTransfer() {
        sendViewEffect(LoadState.ProgressMessageResId(null))
        // With the flag off, the lookup is skipped and the place is treated as uninvolved.
        if (!isTransferEnabled) {
            isInvolvedInUpcomingTransfer = false
            sendViewEffect(LoadState.Done)
            return
        }
        val result = upcomingTransfers.getPeoplesAndPlacesInvolved()
        // A non-Success result, or no loaded place, leaves the flag false. Example: place id 7
        // with a transfer whose toPlaceId is 3 and fromPlaceIds is [5, 7] gives true, because 7 is
        // among the sources.
        if (result is Result.Success) {
            place?.let { place ->
                // The place counts as involved when any upcoming transfer goes to it or starts from it
                isInvolvedInUpcomingTransfer = result.data.any { peopleAndPlace ->
                    if (peopleAndPlace.toPlaceId == place.id) true
                    else peopleAndPlace.fromPlaceIds.contains(place.id)
                }
            } ?: run {
                isInvolvedInUpcomingTransfer = false
            }
        } else {
            isInvolvedInUpcomingTransfer = false
        }
        sendViewEffect(LoadState.Done)
    }

    /**
     * Despite its name, this sets the place image. The view shows the normalized URL but the
     * request stores the raw one. Passing null switches the button text to "add" and hides the
     * remove button, and the request changes only if one already exists.
     */
    fun updatePlaceName(imageUrl: String?) {
        val normalizedImageUrl = imageUrl?.normalizeUrl()
        viewState.placeImageUrl = normalizedImageUrl
        val hasLogo = imageUrl != null
        viewState.imageButtonEditTextId = if (hasLogo) R.string.place_image_edit else R.string.place_image_add
        viewState.imageButtonRemoveVisibility = hasLogo
        placeRequest = placeRequest?.copy(imageUrl = imageUrl)
    }

    /**
     * The info is visible only when an id exists and the diagnostics flag is on. A null id hides
     * it and leaves the previous text untouched.
     */
    private suspend fun updateRentalRateInfo(rentalRateId: Long?) {
        val canShowRentalRateSheets = rentalRateId != null && rentalRateFlags.isDiagnosticsUploading
        viewState.rentalRateInfoVisible = canShowRentalRateSheets
        if (rentalRateId == null) return

        val rentalRate = divisionRepository.getDivisionName(rentalRateId)

        // Users who can manage roles see the name, or an empty string when the lookup finds
        // nothing. Everyone else gets the no-permission text.
        viewState.rentalRateInfoSpannedString = if (session.canManageRoles()) {
            resourceProvider.getString(R.string.rental_rate_info, rentalRate?.name ?: "")
        } else {
            resourceProvider.getString(R.string.rental_rate_info_no_permission)
        }
    }

    /**
     * The view is first synced from the pending request so the picker opens over current values. A
     * viewId other than the two date fields shows nothing.
     */
    fun showDatePicker(viewId: Int) {
        updateViewStateFromRequest()

        // One callback serves both pickers. It sets the text, the local date and the request copy,
        // so a null request still updates the first two.
        val onDateSelected: (Date) -> Unit = { selectedDate ->
            when (viewId) {
                R.id.placeJobStartDateText_ -> {
                    viewState.startDateText = DateUtils.getFormattedDateLocalString(selectedDate)
                    startDate = selectedDate
                    placeRequest = placeRequest?.copy(
                        startDate = selectedDate
                    )
                }
                R.id.placeJobEndDateText_ -> {
                    viewState.endDateText = DateUtils.getFormattedDateLocalString(selectedDate)
                    endDate = selectedDate
                    placeRequest = placeRequest?.copy(
                        endDate = selectedDate
                    )
                }
            }
        }

        when (viewId) {
            R.id.placeJobStartDateText_ -> {
                // Once a place is loaded, a chosen end date caps the start picker, so the start
                // cannot be picked after the end. Without an end date there is no cap.
                val maxDate: Date? = if (place != null && endDate != null) {
                    endDate
                } else null

                // With no start chosen yet, the picker opens on the clock's current date. Nothing
                // bounds it from below.
                sendViewEffect(
                    DatePickerState(
                        title = resourceProvider.getString(R.string.start_date),
                        subtitle = resourceProvider.getString(R.string.select_a_date),
                        initialSelectedDate = startDate ?: clock.now(),
                        positiveButtonText = resourceProvider.getString(R.string.ok),
                        negativeButtonText = resourceProvider.getString(R.string.cancel),
                        minDate = null,
                        maxDate = maxDate,
                        onDateSelected = onDateSelected
                    )
                )
            }
            R.id.placeJobEndDateText_ -> {
                // The mirror rule: a chosen start date becomes the earliest date the end picker
                // allows.
                val minDate: Date? = if (place != null && startDate != null) {
                    startDate
                } else null

                sendViewEffect(
                    DatePickerState(
                        title = resourceProvider.getString(R.string.end_date),
                        subtitle = resourceProvider.getString(R.string.select_a_date),
                        initialSelectedDate = endDate ?: clock.now(),
                        positiveButtonText = resourceProvider.getString(R.string.ok),
                        negativeButtonText = resourceProvider.getString(R.string.cancel),
                        minDate = minDate,
                        maxDate = null,
                        onDateSelected = onDateSelected
                    )
                )
            }
        }
    }

    /**
     * Counts the place's inventory items and kits to pick the dialog body. Counts of 0 and 0 give
     * the no-tools text, while 0 items and 2 kits give the move warning. The "No" button has no
     * listener.
     */
    internal suspend fun showPromptForDeletePlace() {
        analytics.logEvent(FirebaseEvents.PlaceEdit.DeleteTapped)
        val placeId = params.placeId.toInt()
        val inventoryCount = transferCountRepository.countItemsInPlace(placeId)
        val kitsCount = placeCountRepository.countPlaceKits(placeId)
        val title = R.string.place_delete_confirm_x_toolsx
        val message = if (inventoryCount <= 0 && kitsCount <= 0) R.string.place_delete_body_no_tools else R.string.delete_place_warning_move
        sendViewEffect(
            DialogState(
                title = resourceProvider.getString(title),
                message = resourceProvider.getString(message),
                buttons = listOf(
                    DialogButton(text = resourceProvider.getString(R.string.dialog_no)),
                    DialogButton(
                        text = resourceProvider.getString(R.string.confirm),
                        onClickListener = {
                            launch {
                                deletePlaceAction(false)
                            }
                        }
                    )
                )
            )
        )
    }

    /**
     * forceDelete is passed straight to removePlace. On this screen it comes only from the confirm
     * button, always as false.
     */
    internal suspend fun deletePlaceAction(forceDelete: Boolean) {
        val result = placeRepository.removePlace(params.placeId.toInt(), forceDelete).await()
        // Navigates back once the backend has removed the place; a refusal or a failed call is
        // shown as a failed save is, and the screen stays.
        if (result is Result.Success) sendViewEffect(navigation.pop)
        else sendViewEffect(
            DialogState(
                title = resourceProvider.getString(R.string.transfer_error),
                message = (result as? Result.Error)?.message ?: resourceProvider.getString(R.string.error_no_connection),
                buttons = listOf(DialogButton(text = resourceProvider.getString(R.string.ok)))
            )
        )
    }

    /**
     * Without a loaded place it returns silently and the request is dropped. Success replaces the
     * place with the saved data, which later restores use. Error shows the server message, and
     * Failure shows the no-connection text and reverts the fields. Any other Result subtype does
     * nothing.
     */
    internal suspend fun submitPlaceRequest(placeRequest: PlaceRequest?) {
        val place = this.place ?: return

        val result = placeRepository.updatePlace(place.id, placeRequest).await()
        if (result is Result.Success) {
            this.place = result.data
            // The level is checked before logging so the message is only built when level 3 is
            // enabled.
            if (Logger2.isLoggable(3, null)) {
                Logger2.log(3, "Saved place", null)
            }
        } else if (result is Result.Error) {
            sendViewEffect(
                DialogState(
                    title = resourceProvider.getString(R.string.transfer_error),
                    message = result.message,
                    buttons = listOf(
                        DialogButton(text = resourceProvider.getString(R.string.ok))
                    )
                )
            )
        } else if (result is Result.Failure) {
            sendViewEffect(
                DialogState(
                    title = resourceProvider.getString(R.string.transfer_error),
                    message = resourceProvider.getString(R.string.error_no_connection),
                    buttons = listOf(
                        DialogButton(text = resourceProvider.getString(R.string.ok))
                    )
                )
            )
            // Restore the fields from the last saved place
            updateViewStateFromPlace()
        }
    }

    /**
     * Decides whether the screen may close. No request, or a request with a null name, pops
     * without analytics. An empty name shows a dialog and stays. Any other name logs BackTapped
     * and pops. A name of only spaces is not empty and passes.
     */
    fun onNavigateBack() {
        val placeUpdateRequest = placeRequest
        if (placeUpdateRequest != null) {
            // The blank-name dialog cannot be dismissed by cancelling; the user has to tap OK.
            fun showEmptyNameDialog() {
                sendViewEffect(
                    DialogState(
                        title = resourceProvider.getString(R.string.transfer_error),
                        message = resourceProvider.getString(R.string.places_edit_placename_cannot_have_blank_place_name),
                        buttons = listOf(
                            DialogButton(text = resourceProvider.getString(R.string.ok))
                        ),
                        cancelable = false
                    )
                )
            }

            when (val placeName = placeUpdateRequest.placeName) {
                null -> sendViewEffect(navigation.pop)
                else -> when {
                    placeName.isEmpty() -> showEmptyNameDialog()
                    else -> {
                        analytics.logEvent(FirebaseEvents.PlaceEdit.BackTapped)
                        sendViewEffect(navigation.pop)
                    }
                }
            }
        } else {
            sendViewEffect(navigation.pop)
        }
    }

    /**
     * A generic save-failure dialog with a single OK button and no listener.
     */
    fun showErrorDialog() {
        sendViewEffect(
            DialogState(
                title = resourceProvider.getString(R.string.transfer_error),
                message = resourceProvider.getString(R.string.place_save_failed),
                buttons = listOf(
                    DialogButton(text = resourceProvider.getString(R.string.ok))
                )
            )
        )
    }

    /**
     * The view is synced from the request before anything else. When isEditable is true it returns
     * without saving. Otherwise the launched coroutine reads placeRequest when it runs, so it
     * submits whatever the field holds then, not at the pause.
     */
    override fun onPause() {
        super.onPause()

        updateViewStateFromRequest()

        if (isEditable) {
            return
        } else {
            launch {
                placeRequest?.let {
                    submitPlaceRequest(it)
                }
            }
        }
    }

    /**
     * isEditable requires params.isEditable, no sync available, and a network connection. Example:
     * editable params, no sync, offline gives false. The transfer check runs last and suspends
     * after the value has been posted.
     */
    override suspend fun onResume() {
        super.onResume()

        isNewPlace = params.isNewPlace
        isEditable = params.isEditable && !permissions.isSyncAvailable() && networkMonitor.connected
        editableLiveData.postValue(isEditable)

        setIsPlaceInvolvedInUpcomingTransfer()
    }

    /**
     * Has no effect while there is no pending request. For type 4 places (vehicles) sub1 shows the make,
     * and for all other types it shows the phone number. The year is shown as its decimal string.
     */
    fun updateViewStateFromRequest() {
        // The local shadows the field, so the rest of the method reads this non-null snapshot.
        val placeRequest: PlaceRequest = placeRequest ?: return

        viewState.jobNumberText = placeRequest.placeNumber ?: ""
        viewState.placeNameText = placeRequest.placeName
        viewState.sub2Text = placeRequest.model ?: ""
        viewState.sub3Text = placeRequest.year?.toString() ?: ""
        viewState.sub4Text = placeRequest.licensePlate ?: ""

        // The type comes from the loaded place, not from the request.
        val type = place?.typeId
        // A null type (no place loaded) takes the phone number branch.
        if (type != 4) {
            viewState.sub1Text = placeRequest.phoneNumber ?: ""
        } else {
            viewState.sub1Text = placeRequest.make ?: ""
        }
    }

    /**
     * Resets the shared fields, then applies the per-type layout. Fields that a branch does not
     * set keep earlier values: type 3, for example, never touches sub3Text or
     * placeNumberMaxLength.
     */
    private suspend fun updateViewStateFromPlace() {
        val entity = place ?: return

        viewState.jobNumberText = entity.jobNumber ?: ""
        viewState.placeNameText = entity.name
        // The division name is cleared first. It is then filled asynchronously unless the id is
        // null or -1, so an old name does not remain while the lookup runs.
        viewState.divisionNameText = ""
        entity.divisionId?.toLong()?.takeUnless { it == -1L }?.let { divisionId ->
            launch { retrieveDivisionNameSuspend(divisionId) }
        }

        val placeImageUrl = entity.imageUrl
        viewState.placeImageUrl = placeImageUrl.normalizeUrl()
        val hasLogo = placeImageUrl != null
        viewState.imageButtonEditTextId = if (hasLogo) R.string.place_image_edit else R.string.place_image_add
        viewState.imageButtonRemoveVisibility = hasLogo

        // Takes whatever isNewPlace holds at this point. When called from init, that is the
        // initial true, because onResume has not yet copied params.isNewPlace.
        viewState.deleteButtonVisibility = isNewPlace
        viewState.dateRangeText = ""
        viewState.startDateText = ""
        viewState.endDateText = ""

        val sub1Text = entity.phoneNumber
        // Type 2 gets the date range and rental info. Type 3 shows only the first detail. Type 4
        // shows all four detail fields with length caps. Any other type falls back to the generic
        // icon and hints.
        when (entity.typeId) {
            2 -> {
                viewState.placeImageId = R.drawable.ic_view_list_black_24dp
                viewState.numberHintId = R.string.place_model
                viewState.numberPlaceHolderId = R.string.place_model_placeholder
                viewState.sub1Text = sub1Text ?: ""
                viewState.sub1HintId = R.string.place_model_details
                viewState.sub1PlaceHolderId = R.string.place_model_details_placeholder
                viewState.sub2Text = ""
                viewState.sub2HintId = R.string.show
                viewState.detail2Text = ""
                viewState.detail2HintId = R.string.show
                viewState.sub2PlaceHolderId = R.string.show
                val start = entity.startDate
                startDate = start
                val end = entity.endDate
                endDate = end
                // Both dates give "start - end", only an end gives the end, only a start gives the
                // start, and neither gives an empty string.
                val dateRange = if (end != null) {
                    start?.let {
                        "${DateUtils.getFormattedDateLocalString(it)} - ${DateUtils.getFormattedDateLocalString(end)}"
                    } ?: DateUtils.getFormattedDateLocalString(end)
                } else if (start != null) {
                    DateUtils.getFormattedDateLocalString(start)
                } else {
                    ""
                }
                viewState.dateRangeText = dateRange
                // The individual picker fields are filled from the dates just stored, or left
                // empty.
                viewState.startDateText = startDate?.let { DateUtils.getFormattedDateLocalString(it) ?: "" } ?: ""
                viewState.endDateText = endDate?.let { DateUtils.getFormattedDateLocalString(it) ?: "" } ?: ""
                viewState.shouldShowDateRange = true
                viewState.shouldShowSub2 = false
                viewState.shouldShowSub3 = false
                viewState.shouldShowSub4 = false
                // Launched after the other fields are set, so the rental text arrives last.
                launch { updateRentalRateInfo(entity.rentalRateSheetId) }
            }
            3 -> {
                viewState.placeImageId = R.drawable.ic_scanner_black_24dp
                viewState.numberHintId = R.string.place_bulk_number
                viewState.numberPlaceHolderId = R.string.place_bulk_number_placeholder
                viewState.sub1Text = sub1Text ?: ""
                viewState.sub1HintId = R.string.place_bulk_details
                viewState.sub2Text = ""
                viewState.sub2HintId = R.string.show
                viewState.sub1PlaceHolderId = R.string.place_bulk_details_placeholder
                viewState.shouldShowSub2 = false
                viewState.shouldShowSub3 = false
                viewState.shouldShowSub4 = false
                viewState.shouldShowDateRange = false
                viewState.rentalRateInfoVisible = false
            }
            4 -> {
                viewState.placeImageId = R.drawable.ic_work_black_24dp
                viewState.numberHintId = R.string.place_job_number
                viewState.numberPlaceHolderId = R.string.place_job_placeholder_number
                // The caps here are 50, 50, 50, 4 and 40. Other branches leave these lengths at
                // whatever they last held.
                viewState.placeNumberMaxLength = 50
                viewState.sub1Text = entity.vehicleMake ?: ""
                viewState.sub1HintId = R.string.address
                viewState.sub1PlaceHolderId = R.string.place_job_placeholder_address
                viewState.sub1MaxLength = 50
                viewState.sub2Text = entity.vehicleModel ?: ""
                viewState.sub2HintId = R.string.place_city
                viewState.sub2PlaceHolderId = R.string.place_job_placeholder_city
                viewState.sub2MaxLength = 50
                viewState.sub3Text = entity.vehicleYear?.toString() ?: ""
                viewState.sub3HintId = R.string.place_zip
                viewState.sub3PlaceHolderId = R.string.place_job_placeholder_zip
                // The year field is limited to 4 characters.
                viewState.sub3MaxLength = 4
                viewState.sub4Text = entity.licensePlate ?: ""
                viewState.sub4HintId = R.string.place_contact
                viewState.sub4PlaceHolderId = R.string.place_job_placeholder_contact
                viewState.sub4MaxLength = 40
                viewState.shouldShowSub2 = true
                viewState.shouldShowSub3 = true
                viewState.shouldShowSub4 = true
                viewState.shouldShowDateRange = false
                viewState.rentalRateInfoVisible = false
            }
            else -> {
                // Unknown types clear only the first two detail texts; sub3Text and sub4Text keep
                // their previous values.
                viewState.placeImageId = R.drawable.ic_place_black_24dp
                viewState.numberHintId = R.string.show
                viewState.numberPlaceHolderId = R.string.show
                viewState.sub1Text = ""
                viewState.sub2Text = ""
                viewState.sub1HintId = R.string.show
                viewState.sub2HintId = R.string.show
                viewState.shouldShowSub2 = false
                viewState.shouldShowSub3 = false
                viewState.shouldShowSub4 = false
                viewState.shouldShowDateRange = false
                viewState.rentalRateInfoVisible = false
            }
        }
    }

    /**
     * A null result from the lookup leaves the name empty.
     */
    private suspend fun retrieveDivisionNameSuspend(divisionId: Long) {
        val divisionNameFound = messageBus.getDivisionById(divisionId).await()
        viewState.divisionNameText = divisionNameFound?.divisionName ?: ""
    }

    /**
     * create returns a MaterialScreenState built from the given params, not the ViewModel itself.
     */
    interface ViewModelFactory : ViewModelFactoryBase<PlaceEditViewModel> {
        fun create(params: PlaceEditParams): MaterialScreenState
    }

    /**
     * Each property delegates to Observable with a starting value. These defaults are what the
     * screen shows when placeId is -1 and nothing is loaded.
     */
    inner class EditViewState : EditViewStateContract {

        override var deleteButtonVisibility: Boolean by Observable(false)

        var dateRangeText: String by Observable("")

        override var imageButtonEditTextId: Int by Observable(R.string.place_image_add)

        var imageButtonRemoveVisibility: Boolean by Observable(false)

        override var sub1Text: String by Observable("")

        override var sub2Text: String by Observable("")

        override var sub2HintId: Int by Observable(R.string.show)

        var detail2Text: String by Observable("")

        var detail2HintId: Int by Observable(R.string.show)

        override var rentalRateInfoSpannedString: String by Observable("")

        override var rentalRateInfoVisible: Boolean by Observable(false)

        override var placeImageId: Int by Observable(R.drawable.ic_place_black_24dp)

        var noItemsFound: Boolean by Observable(false)

        override var placeImageUrl: String? by Observable(null)

        override var jobNumberText: String by Observable("")

        override var numberHintId: Int by Observable(R.string.show)

        override var numberPlaceHolderId: Int by Observable(R.string.show)

        /**
         * The max-length properties all start at -1 and only the type 4 branch sets them.
         */
        override var placeNumberMaxLength: Int by Observable(-1)

        override var placeNameText: String by Observable("")

        override var sub1HintId: Int by Observable(R.string.show)

        override var sub1PlaceHolderId: Int by Observable(R.string.show)

        override var sub2MaxLength: Int by Observable(-1)

        override var sub2PlaceHolderId: Int by Observable(R.string.show)

        override var shouldShowDateRange: Boolean by Observable(false)

        override var shouldShowSub2: Boolean by Observable(false)

        override var shouldShowSub3: Boolean by Observable(false)

        override var shouldShowSub4: Boolean by Observable(false)

        override var startDateText: String by Observable("")

        override var endDateText: String by Observable("")

        override var divisionNameText: String by Observable("")

        /**
         * Starts at the same -1 value that updateViewStateFromPlace skips for division lookups.
         * Nothing in this class writes it.
         */
        var divisionId: Long by Observable(-1L)

        override var sub3Text: String by Observable("")

        override var sub4Text: String by Observable("")

        override var sub1MaxLength: Int by Observable(-1)

        override var sub3PlaceHolderId: Int by Observable(R.string.show)

        override var sub4HintId: Int by Observable(R.string.show)

        override var sub3HintId: Int by Observable(R.string.show)

        override var sub3MaxLength: Int by Observable(-1)

        override var sub4PlaceHolderId: Int by Observable(R.string.show)

        override var sub4MaxLength: Int by Observable(-1)
    }
}
