/*
 * Drives the first step of adding a place: it keeps the typed name and number, enables the submit
 * and details buttons based on a non-empty name, the API status and connectivity, and sends view
 * effects for navigation, dialogs and loading. The request being built lives on the activity-level
 * PlaceViewModel, so pendingPlaceRequest reads and writes it there. updatePendingPlace copies the
 * typed values into that request before details navigation or saving. onResume picks the labels
 * for the place type and restores any saved text, and a successful save through the repository
 * logs an event for the type and finishes the flow.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.basicinfo

import alertdialog.DialogFactory
import api.ApiStatus
import app.core.NetworkMonitor
import app.core.Result
import places.PlacesRepository
import app.viewmodel.ActivityAwareViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import factory.ViewModelFactoryBase
import firebase.FirebaseEvent
import firebase.FirebaseLogger
import coroutines.CoroutineScope2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import onekey.places.activity.PlaceViewModel
import onekey.places.data.PlaceImpl
import onekey.places.data.PlaceRequest
import effects.LoadState

class BasicInfoViewModel internal constructor(
    private val apiStatus: ApiStatus,
    coroutineScope: CoroutineScope2,
    private val places: PlacesRepository,
    private val network: NetworkMonitor,
    private val navigation: BasicInfoNavigation,
    private val resourceProvider: ResourceProvider,
    private val firebase: FirebaseLogger
) :
    ActivityAwareViewModel<BasicInfoViewState>(coroutineScope = coroutineScope) {
    //region Properties
    private val viewStateImpl: BasicInfoViewStateImpl = BasicInfoViewStateImpl()
    override val viewState: BasicInfoViewStateImpl get() = viewStateImpl

    /**
     * Starts empty, and updatePendingPlace copies it into the request as is, so a field that was
     * never edited writes an empty name.
     */
    internal var placeName: String = ""
    /**
     * Null until placeNumberChanged is called; null is copied into the request and the view state
     * like any other value.
     */
    internal var placeNumber: String? = null
    /**
     * Has no backing field: each read and write goes to the activity's PlaceViewModel, so the
     * request is shared with whatever else uses that view model. If activityViewModel is not a
     * PlaceViewModel, reads give null and writes are dropped.
     */
    var pendingPlaceRequest: PlaceRequest?
        get() = (activityViewModel as? PlaceViewModel)?.placeRequest
        set(value) {
            (activityViewModel as? PlaceViewModel)?.placeRequest = value
        }

    var activePlace: PlaceImpl? = null
    //endregion

    //region Actions
    fun addDetailsClicked() {
        // Runs before the network check, so the typed values reach the request even when offline.
        updatePendingPlace()
        if (network.connected) {
            // Place types: 2 = project/job, 3 = home base, 4 = vehicle
            pendingPlaceRequest?.let {
                // Any other place type, or a null request, sends no effect.
                when (it.placeType) {
                    2 -> sendViewEffect(navigation.projectJobDetails)
                    3 -> sendViewEffect(navigation.homeBaseDetails)
                    4 -> sendViewEffect(navigation.vehicleDetails)
                }
            }
        } else {
            // When offline, shows a message dialog whose text is the no-connection title string.
            sendViewEffect(
                DialogFactory.messageDialog(
                    resourceProvider = resourceProvider,
                    message = resourceProvider.getString(
                        R.string.dialog_title_no_network_connection
                    )
                )
            )
        }

    }

    fun cancelClicked() {
        exitAddPlaceWorkFlow()
    }

    fun placeNameChanged(placeName: String) {
        this.placeName = placeName
        // Clearing the field also clears the shown name; a non-empty name is not written to
        // placeNameText here, only by updatePendingPlace and onResume.
        if (placeName.isEmpty()) {
            viewStateImpl.placeNameText = null
        }
        // For example, "Shop" with the API not blocked and the network connected gives true; an
        // empty string gives false whatever the other two are.
        val validName = placeName.isNotEmpty() &&
                !apiStatus.blocked &&
                network.connected
        // Both flags are written together only when submitEnabled differs, so detailsEnabled
        // always moves with it; in this class they are recomputed only on name edits, not when
        // connectivity or API status change.
        if (viewState.submitEnabled != validName) {
            viewStateImpl.submitEnabled = validName
            viewStateImpl.detailsEnabled = validName
        }
    }

    fun placeNumberChanged(placeNumber: String?) {
        this.placeNumber = placeNumber
    }

    /**
     * Starts a coroutine and returns its Job; the connectivity check happens inside it, and when
     * offline it shows the same dialog as addDetailsClicked.
     */
    fun submitClicked() = launch {
        if (network.connected) {
            submit()
        } else {
            sendViewEffect(
                DialogFactory.messageDialog(
                    resourceProvider = resourceProvider,
                    message = resourceProvider.getString(
                        R.string.dialog_title_no_network_connection
                    )
                )
            )
        }
    }

    private suspend fun submit() {
        updatePendingPlace()
        // With no pending request, this returns before any loading message is shown.
        val request = pendingPlaceRequest ?: return
        sendViewEffect(
            LoadState.TextMessage(
                resourceProvider.getString(
                    R.string.progress_bar_saving
                )
            )
        )
        // Suspends until the repository's Deferred completes; each branch below hides the loading
        // state before doing anything else.
        val result = savePlace(request).await()
        when (result) {
            is Result.Success -> {
                sendViewEffect(LoadState.Hide)
                // Other place types are saved without a log event.
                when (request.placeType) {
                    2 -> firebase.logEvent(FirebaseEvent.Project.Saved)
                    3 -> firebase.logEvent(FirebaseEvent.HomeBase.Saved)
                    4 -> firebase.logEvent(FirebaseEvent.Vehicle.Saved)
                }
                exitAddPlaceWorkFlow()
            }
            is Result.Error -> {
                // An Error carries its own message to show, while a Failure below shows a fixed
                // save-error string instead.
                sendViewEffect(LoadState.Hide)
                sendViewEffect(
                    DialogFactory.messageDialog(
                        resourceProvider = resourceProvider,
                        message = result.errorMessage
                    )
                )
            }
            is Result.Failure -> {
                sendViewEffect(LoadState.Hide)
                sendViewEffect(
                    DialogFactory.messageDialog(
                        resourceProvider = resourceProvider,
                        message = resourceProvider.getString(
                            R.string.edit_place_save_error
                        )
                    )
                )
            }
        }

    }

    //endregion

    //region Internal
    internal fun updatePendingPlace() {
        // The view state always takes the current fields; the request, if present, is replaced by
        // a copy, and the setter stores that copy on the activity view model.
        viewStateImpl.placeNameText = placeName
        viewStateImpl.placeNumberText = placeNumber
        pendingPlaceRequest?.let {
            pendingPlaceRequest = it.copy(
                placeName = placeName,
                placeNumber = placeNumber
            )
        }
    }

    internal fun exitAddPlaceWorkFlow() {
        sendViewEffect(navigation.finish)
    }

    /**
     * The three configure methods set the same five label ids, differing only in the title and the
     * number label and placeholder, and each logs its own Configure event.
     */
    internal fun configureNewHomeBase() {
        firebase.logEvent(FirebaseEvent.HomeBase.Configure)
        viewStateImpl.fragmentTitleId = R.string.place_add_home_base_title
        viewStateImpl.placeNameTitleId = R.string.place_name
        viewStateImpl.namePlaceHolderId = R.string.place_name_hint
        viewStateImpl.placeNumberTitleId = R.string.place_home_number_hint
        viewStateImpl.numberPlaceHolderId = R.string.place_home_number_placeholder
    }

    internal fun configureNewProject() {
        firebase.logEvent(FirebaseEvent.Project.Configure)
        viewStateImpl.fragmentTitleId = R.string.place_add_project_job_title
        viewStateImpl.placeNameTitleId = R.string.place_name
        viewStateImpl.namePlaceHolderId = R.string.place_name_hint
        viewStateImpl.placeNumberTitleId = R.string.place_project_job_number
        viewStateImpl.numberPlaceHolderId = R.string.place_project_job_number_hint
    }

    internal fun configureNewVehicle() {
        firebase.logEvent(FirebaseEvent.Vehicle.Configure)
        viewStateImpl.fragmentTitleId = R.string.place_add_vehicle_title
        viewStateImpl.placeNameTitleId = R.string.place_name
        viewStateImpl.namePlaceHolderId = R.string.place_name_hint
        viewStateImpl.placeNumberTitleId = R.string.place_vehicle_number_hint
        viewStateImpl.numberPlaceHolderId = R.string.place_vehicle_number_placeholder
    }

    //endregion

    //region Navigation
    fun navigateBack() = sendViewEffect(navigation.pop)

    /**
     * Sends the same effect as exitAddPlaceWorkFlow.
     */
    fun navigateFinish() = sendViewEffect(navigation.finish)
    //endregion

    // region Lifecycle

    override suspend fun onResume() {
        // Runs on every resume, so the Configure event is logged again each time the screen comes
        // back. The name is restored only when non-empty, while the number is restored even when
        // it is null.
        pendingPlaceRequest?.let {
            when (it.placeType) {
                2 -> configureNewProject()
                3 -> configureNewHomeBase()
                4 -> configureNewVehicle()
            }
            if (it.placeName.isNotEmpty()) {
                viewStateImpl.placeNameText = it.placeName
            }
            viewStateImpl.placeNumberText = it.placeNumber
        }
    }

    //endregion

    //region Data
    fun savePlace(placeRequest: PlaceRequest): Deferred<Result<PlaceImpl>> =
        places.createPlace(placeRequest = placeRequest)
    //endregion

    inner class BasicInfoViewStateImpl : BasicInfoViewState {
        // Each property is delegated to ViewStateDelegate with the initial value shown: label ids
        // are null, both buttons are disabled and the texts are null.
        override var fragmentTitleId: Int? by ViewStateDelegate<Int?>(null)
        override var placeNameTitleId: Int? by ViewStateDelegate<Int?>(null)
        override var namePlaceHolderId: Int? by ViewStateDelegate<Int?>(null)
        override var placeNumberTitleId: Int? by ViewStateDelegate<Int?>(null)
        override var numberPlaceHolderId: Int? by ViewStateDelegate<Int?>(null)
        override var submitEnabled: Boolean by ViewStateDelegate(false)
        override var detailsEnabled: Boolean by ViewStateDelegate(false)
        override var placeNameText: String? by ViewStateDelegate<String?>(null)
        override var placeNumberText: String? by ViewStateDelegate<String?>(null)
    }

    /**
     * Supplies the ViewModelProvider.Factory used to obtain this view model.
     */
    interface Source : ViewModelFactoryBase<BasicInfoViewModel> {
        fun create(): ViewModelProvider.Factory
    }
}
