/*
 * Drives the project and job details step of adding a place: it edits a pending place request,
 * shows its related names, and saves the place along with an optional photo. The request and photo
 * path live on the activity-level PlaceViewModel, so edits carry across the screens of the flow.
 * The phone number and dates are edited in local fields and copied onto the request by
 * updatePendingPlace before any navigation or submit. Submitting creates the place, uploads the
 * photo if one is set, then reloads the place and ends the flow. UI work happens through view
 * effects and the observable view state.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails

import alertdialog.DatePickerState
import alertdialog.createSimpleDialog
import app.core.ImageFileHelper
import app.core.NetworkMonitor
import app.core.Result
import app.divisions.data.DivisionRepository
import app.places.local.PlacesRepository
import app.viewmodel.ActivityAwareViewModel
import androidx.lifecycle.ViewModelProvider
import callback.ResponseCallback
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.extension.DateUtils
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.AppCoroutineScope
import slider.ViewModelFactoryBase
import analytics.AnalyticsEvent
import firebase.FirebaseLogger
import java.util.Date
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import launchers.LaunchUtils
import onekey.places.activity.PlaceViewModel
import onekey.places.data.PlaceImpl
import onekey.places.data.PlaceRequest
import person.model.PersonRepository
import formatting.fullName
import effects.LoadState
import time.DateProvider

class ProjectJobDetailsViewModel(
    coroutineScope: AppCoroutineScope,
    private val places: PlacesRepository,
    private val persons: PersonRepository,
    private val divisions: DivisionRepository,
    private val network: NetworkMonitor,
    private val navigation: ProjectJobDetailsNavigation,
    private val resourceProvider: ResourceProvider,
    private val dateProvider: DateProvider,
    private val firebase: FirebaseLogger,
    private val imageUtil: ImageFileHelper
) :
    ActivityAwareViewModel<ProjectJobDetailsViewState>(coroutineScope) {

    /**
     * Factory hook, so the screen can obtain this view model with its dependencies through a
     * ViewModelProvider.Factory.
     */
    interface Source : ViewModelFactoryBase<ProjectJobDetailsViewModel> {
        fun create(): ViewModelProvider.Factory
    }

    /**
     * Backed by the activity's PlaceViewModel; reads null and writes do nothing when
     * activityViewModel is not a PlaceViewModel.
     */
    val pendingPlacePhotoPath: String?
        get() = (activityViewModel as? PlaceViewModel)?.searchText

    /**
     * Shared request that every step of the flow reads and copies onto; when there is no
     * PlaceViewModel it reads null, so most actions below do nothing.
     */
    val pendingPlaceRequest: PlaceRequest?
        get() = (activityViewModel as? PlaceViewModel)?.placeRequest
    fun setPendingPlaceRequest(value: PlaceRequest?) {
        (activityViewModel as? PlaceViewModel)?.placeRequest = value
    }

    fun setPendingPlacePhotoPath(value: String?) {
        (activityViewModel as? PlaceViewModel)?.searchText = value
    }

    /**
     * Local edits held apart from the request until updatePendingPlace writes them back.
     */
    internal var phoneNumber: String? = null
    var startDate: Date? = null
    var endDate: Date? = null

    override val viewState = ProjectJobDetailsViewStateImpl()

    internal fun addImageClicked() = launchImageSelector()

    internal fun cancelClicked() = exitAddPlaceWorkFlow()

    /**
     * When offline, only a dialog is shown; nothing is saved, and the pending request keeps its
     * earlier values.
     */
    internal fun submitClicked() = launch {
        if (network.connected) {
            submit()
        } else {
            sendViewEffect(
                resourceProvider.createSimpleDialog(
                    message = resourceProvider.getString(R.string.dialog_title_no_network_connection)
                )
            )
        }
    }
    /**
     * The pending request is updated before leaving this screen, so a phone number or dates typed
     * here are not lost when onResume reloads them later.
     */
    internal fun divisionClicked() {
        updatePendingPlace()
        sendViewEffect(navigation.searchableDivision)
    }

    internal fun peopleClicked() {
        sendViewEffect(navigation.assignedPeople)
    }

    internal fun setLocationClicked() {
        updatePendingPlace()
        sendViewEffect(navigation.placeLocation(false))
    }

    internal fun editImageClicked() = launchImageSelector()

    /**
     * Clears the progress message shown by submit before finishing; exitAddPlaceWorkFlow finishes
     * without clearing it.
     */
    internal fun exitAddFlow() {
        sendViewEffect(LoadState.ProgressMessageType.CLEAR)
        sendViewEffect(navigation.finish)
    }

    internal fun exitAddPlaceWorkFlow() {
        sendViewEffect(navigation.finish)
    }

    /**
     * The two visibility flags are always opposite, and an empty path counts as no image; for
     * example, null or "" shows the add button and hides the modify controls.
     */
    internal fun setImageUrl(imagePath: String?) {
        setPendingPlacePhotoPath(imagePath)
        viewState.placeImageUrl = pendingPlacePhotoPath
        viewState.modifyImageVisible = !imagePath.isNullOrEmpty()
        viewState.addImageVisible = imagePath.isNullOrEmpty()
    }

    /**
     * A local field is overwritten only when the request holds a value, so a null in the request
     * keeps an earlier local edit, while the displayed phone number is taken straight from the
     * request.
     */
    override suspend fun onResume() {

        viewState.phoneNumber = pendingPlaceRequest?.phoneNumber
        pendingPlaceRequest?.phoneNumber?.let { phoneNumber = it }
        pendingPlaceRequest?.startDate?.let { startDate = it }
        pendingPlaceRequest?.endDate?.let { endDate = it }
        viewState.startDateText = startDate?.let {
            DateUtils.getFormattedDateLocalString(it)
        }
        viewState.endDateText = endDate?.let {
            DateUtils.getFormattedDateLocalString(it)
        }

        setImageUrl(pendingPlacePhotoPath)

        getDivisionName()

        getPeopleNames()

        // Runs last so the fields above are filled in before a deferred submit uses them.
        checkPendingSubmit()
    }

    /**
     * When the activity marked a submit as pending, it runs now; the flag is cleared only after
     * submit returns, once the save has been awaited.
     */
    internal fun checkPendingSubmit() = launch {
        (activityViewModel as? PlaceViewModel)?.let { viewModel ->
            if (viewModel.loading) {
                submit()
                viewModel.loading = false
            }
        }
    }

    /**
     * Needs both a pending request and a division id; a lookup that yields null leaves
     * divisionName null.
     */
    internal fun getDivisionName() {
        pendingPlaceRequest?.let { request ->
            request.divisionId?.let { id ->
                launch {
                    viewState.divisionName =
                        divisions.getDivisionById(id.toLong()).await()?.divisionName
                }
            }
        }
    }

    /**
     * The count is the number of persons returned from the cache, which can be smaller than the
     * number of ids; for example, two cached people give count 2 and "First Last, Other Name".
     */
    internal fun getPeopleNames() {
        pendingPlaceRequest?.let { request ->
            request.personIds?.let { ids ->
                launch {
                    val list = ArrayList<String>()
                    persons.getCachedPersonsByIds(ids).await().forEach {
                        list.add(it.fullName())
                    }
                    viewState.peopleCount = list.size
                    viewState.peopleDescription = list.joinToString(", ")
                }
            }
        }
    }

    /**
     * Null when there is no photo path, so the image selector is handed no delete action; when
     * there is one, the action clears the image through setImageUrl(null).
     */
    internal val deleteBlock: (() -> Unit)?
        get() = if (pendingPlacePhotoPath.isNullOrEmpty()) null else {
            { setImageUrl(null) }
        }

    internal fun launchImageSelector() {
        sendViewEffect(
            LaunchUtils.forAddPlaceImageSelection(
                selectImageBlock,
                deleteBlock
            )
        )
    }

    /**
     * A null path leaves the current image in place.
     */
    internal val selectImageBlock: (String?) -> Unit
        get() = { imagePath: String? ->
            if (imagePath != null) {
                setImageUrl(imagePath)
            }
        }

    internal fun phoneNumberChanged(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    /**
     * With no pending request, the id is dropped and getDivisionName finds nothing to load.
     */
    internal fun onDivisionSelected(divisionId: Long) = launch {
        pendingPlaceRequest?.let {
            setPendingPlaceRequest(it.copy(divisionId = divisionId))
        }
        getDivisionName()
    }

    /**
     * Local edits are written to the request first, so the saved place includes them; with no
     * pending request, nothing is shown or saved.
     */
    internal suspend fun submit() {
        updatePendingPlace()

        pendingPlaceRequest?.let { request ->

            sendViewEffect(LoadState.TextMessage(resourceProvider.getString(R.string.progress_bar_saving)))

            // Success moves on to the image step only when the result carries a place; Error shows
            // the message returned with the result, while Failure shows a fixed save-error string,
            // and both clear the progress message first.
            when (val result = savePlace(request).await()) {
                is Result.Success -> {
                    firebase.reportEvent(AnalyticsEvent.PlacesEvent.AddPlace)
                    result.data?.let {
                        processImage(it.id)
                    }
                }
                is Result.Error -> {
                    sendViewEffect(LoadState.ProgressMessageType.CLEAR)
                    sendViewEffect(
                        resourceProvider.createSimpleDialog(
                            message = result.errorMessage
                        )
                    )
                }
                is Result.Failure ->  {
                    sendViewEffect(LoadState.ProgressMessageType.CLEAR)
                    sendViewEffect(
                        resourceProvider.createSimpleDialog(
                            message = resourceProvider.getString(R.string.edit_place_save_error)
                        )
                    )
                }
            }
        }
    }

    fun savePlace(placeRequest: PlaceRequest): Deferred<Result<PlaceImpl>> =
        places.createPlace(placeRequest)

    /**
     * A null id or no pending photo path ends the flow at once; otherwise the photo is sent with
     * places.fetchPlaceName and the flow ends through retrievePlace.
     */
    fun processImage(placeId: Int?): Job = launch {

        if (placeId == null) {
            exitAddFlow()
            return@launch
        }

        pendingPlacePhotoPath?.let { imagePath ->
            val result = places.fetchPlaceName(
                placeId = placeId,
                image = imageUtil.createImagePart(imagePath)
            ).await()
            // Runs after a successful upload, or once a failed upload's alert closes.
            if (result is Result.Success) retrievePlace(placeId)
            // If the upload fails, the place already exists, so confirming the alert still reloads
            // it and leaves the flow.
            when (result) {
                is Result.Success -> {
                    // update the pending request with the uploaded image data
                    setPendingPlaceRequest(
                        pendingPlaceRequest?.copy(
                            imageUrl = result.data
                        )
                    )
                }
                else -> {
                    // there were issues creating the image.
                    sendViewEffect(LoadState.ProgressMessageType.CLEAR)
                    sendViewEffect(
                        resourceProvider.createSimpleDialog(
                            message = resourceProvider.getString(R.string.unable_to_save_image)
                        ).copy(onConfirm = { retrievePlace(placeId) })
                    )
                }
            }
        } ?: run { exitAddFlow() }
    }

    /**
     * The response ends the flow even when the place comes back null, while a failure only clears
     * the progress message and keeps this screen open.
     */
    internal fun retrievePlace(id: Int?) {
        id?.let { placeId ->
            val listener = object : ResponseCallback<PlaceImpl> {
                override fun onResponse(place: PlaceImpl?) {
                    exitAddFlow()
                }

                override fun onFailure(throwable: Throwable) {
                    sendViewEffect(LoadState.ProgressMessageType.CLEAR)
                }
            }
            places.loadPlaceAsync(placeId, listener)
        }
    }

    /**
     * Copies all three local values, nulls included, so a cleared field also clears it on the
     * request.
     */
    internal fun updatePendingPlace() {
        pendingPlaceRequest?.let { request ->
            val newRequest = request.copy(
                startDate = startDate,
                endDate = endDate,
                phoneNumber = phoneNumber

            )
            setPendingPlaceRequest(newRequest)
        }
    }

    /**
     * Saves edits before popping, so going back within the flow keeps them.
     */
    internal fun navigateBack() {
        updatePendingPlace()
        sendViewEffect(navigation.pop)
    }

    // region View State
    inner class ProjectJobDetailsViewStateImpl : ProjectJobDetailsViewState {

        /**
         * Each property below delegates to its own ObservableViewState, so each assignment in the
         * view model updates that one field.
         */
        private val phoneNumberState =
            ObservableViewState<String?>(null)
        override var phoneNumber by phoneNumberState

        private val divisionNameState =
            ObservableViewState<String?>(null)
        override var divisionName by divisionNameState

        private val startDateTextState =
            ObservableViewState<String?>(null)
        override var startDateText by startDateTextState

        private val endDateTextState =
            ObservableViewState<String?>(null)
        override var endDateText by endDateTextState

        private val peopleCountState =
            ObservableViewState<Int>(0)
        override var peopleCount by peopleCountState

        private val peopleDescriptionState =
            ObservableViewState<String?>(null)
        override var peopleDescription by peopleDescriptionState

        private val placeImageUrlState =
            ObservableViewState<String?>(null)
        override var placeImageUrl by placeImageUrlState

        /**
         * These defaults match having no image, and setImageUrl keeps the two flags opposite
         * afterwards.
         */
        private val addImageVisibleState =
            ObservableViewState<Boolean>(true)
        override var addImageVisible by addImageVisibleState

        private val modifyImageVisibleState =
            ObservableViewState<Boolean>(false)
        override var modifyImageVisible by modifyImageVisibleState
    }

    internal fun showDatePicker(viewId: Int) {

        // Updates both the displayed text and the local date for the picker that opened it, so
        // later calls limit their range by the new value.
        val listener = { selectedDate: Date ->
            if (viewId == R.id.startDate) {
                viewState.startDateText = DateUtils.getFormattedDateLocalString(selectedDate)
                startDate = selectedDate
            } else if (viewId == R.id.endDate) {
                viewState.endDateText = DateUtils.getFormattedDateLocalString(selectedDate)
                endDate = selectedDate
            }
        }



        // Any other view id sends no picker.
        when (viewId) {

            R.id.startDate -> {
                // The start date's upper bound is the current end date, and only while a pending
                // request exists; it has no lower bound.
                val maxDate: Date? = if (pendingPlaceRequest != null) endDate else null

                val startDateTitle = resourceProvider.getString(R.string.place_start_date)
                val message = resourceProvider.getString(R.string.select_a_date)
                startDate?.let {
                    sendViewEffect(
                        DatePickerState(
                            title = startDateTitle,
                            message = message,
                            initialSelectedDateMillis = it,
                            positiveButtonString = resourceProvider.getString(R.string.action_ok),
                            negativeButtonString = resourceProvider.getString(R.string.action_cancel),
                            minDate = null,
                            maxDate = maxDate,
                            dateSelectedListener = listener
                        )
                    )
                }
                    ?: run {
                        // With no start date yet, the picker opens at dateProvider.utcNow().
                        sendViewEffect(
                            DatePickerState(
                                title = startDateTitle,
                                message = message,
                                initialSelectedDateMillis = dateProvider.utcNow(),
                                positiveButtonString = resourceProvider.getString(R.string.action_ok),
                                negativeButtonString = resourceProvider.getString(R.string.action_cancel),
                                minDate = null,
                                maxDate = maxDate,
                                dateSelectedListener = listener
                            )
                        )
                    }
            }
            R.id.endDate -> {
                // Mirrors the start case: the lower bound is the current start date, with no upper
                // bound, so the picked end date cannot come before the start.
                val minDate: Date? = if (pendingPlaceRequest != null) startDate else null

                val endDateTitle = resourceProvider.getString(R.string.place_end_date)
                val message = resourceProvider.getString(R.string.select_a_date)
                endDate?.let {
                    sendViewEffect(
                        DatePickerState(
                            title = endDateTitle,
                            message = message,
                            initialSelectedDateMillis = it,
                            positiveButtonString = resourceProvider.getString(R.string.action_ok),
                            negativeButtonString = resourceProvider.getString(R.string.action_cancel),
                            minDate = minDate,
                            maxDate = null,
                            dateSelectedListener = listener
                        )
                    )
                } ?: run {
                    // With no end date yet, the picker opens at dateProvider.utcNow().
                    sendViewEffect(
                        DatePickerState(
                            title = endDateTitle,
                            message = message,
                            initialSelectedDateMillis = dateProvider.utcNow(),
                            positiveButtonString = resourceProvider.getString(R.string.action_ok),
                            negativeButtonString = resourceProvider.getString(R.string.action_cancel),
                            minDate = minDate,
                            maxDate = null,
                            dateSelectedListener = listener
                        )
                    )
                }
            }

        }
    }

    // endregion



}
