/*
 * Drives the home base details step of adding a place. The draft PlaceRequest and the chosen photo
 * path live on the activity's PlaceViewModel rather than here, so each handler reads and rewrites
 * that shared draft. onResume copies the draft into the view state, looks up division and people
 * names asynchronously, and may run a deferred submit. Submitting creates the place, uploads the
 * photo, then reloads the place before finishing the flow, and any error hides loading and shows a
 * dialog.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.homebase

import alertdialog.DialogFactory
import androidx.lifecycle.ViewModelProvider
import callback.Callback
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.ImageFileHelper
import app.core.NetworkMonitor
import app.core.Result
import app.divisions.data.DivisionRepository
import factory.ViewModelFactoryBase
import firebase.FirebaseEvent
import firebase.FirebaseLogger
import imageselector.LaunchUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import effects.LoadState
import onekey.places.activity.PlaceViewModel
import onekey.places.data.PlaceImpl
import onekey.places.data.PlaceRequest
import personnames.PersonIdConverter
import person.model.PersonRepository
import placestore.PlacesRepository
import scope.CoroutineScope2
import app.viewmodel.ActivityAwareViewModel

class HomeBaseDetailsViewModel(coroutineScope: CoroutineScope2, val places: PlacesRepository, val persons: PersonRepository, val divisions: DivisionRepository, val network: NetworkMonitor, val navigation: HomeBaseDetailsNavigation, val resourceProvider: ResourceProvider, private val firebase: FirebaseLogger, val imageUtil: ImageFileHelper) : ActivityAwareViewModel<HomeBaseDetailsViewState>(coroutineScope) {

    //region view state
    inner class HomeBaseDetailsViewStateImpl : HomeBaseDetailsViewState {
        override var phoneNumber: String? by ObservableViewState(null)
        override var divisionName: String? by ObservableViewState(null)
        override var peopleCount: Int by ObservableViewState(0)
        override var peopleDescription: String? by ObservableViewState(null)
        override var placeImageUrl: String? by ObservableViewState(null)
        override var addImageVisible: Boolean by ObservableViewState(true)
        override var modifyImageVisible: Boolean by ObservableViewState(false)
    }

    override val viewState = HomeBaseDetailsViewStateImpl()
    //endregion view state

    var pendingPlaceRequest: PlaceRequest?
        get() = (activityViewModel as? PlaceViewModel)?.placeRequest
        set(value) {
            (activityViewModel as? PlaceViewModel)?.placeRequest = value
        }
    /**
     * Stored in the PlaceViewModel's searchText field; when activityViewModel is not a
     * PlaceViewModel, the getter yields null and the setter does nothing.
     */
    var pendingPlacePhotoPath: String?
        get() = (activityViewModel as? PlaceViewModel)?.searchText
        set(value) {
            (activityViewModel as? PlaceViewModel)?.searchText = value
        }

    /**
     * Runs only when the draft has a divisionId; a division lookup that resolves to null leaves
     * divisionName null.
     */
    internal fun getDivisionName() {
        pendingPlaceRequest?.divisionId?.let { id ->
            launch {
                viewState.divisionName = divisions.getDivisionById(id).await()?.divisionName
            }
        }
    }

    internal fun getPeopleNames() {
        pendingPlaceRequest?.personIds?.let { ids ->
            launch {
                // Each person is converted with PersonIdConverter, so three people give
                // peopleCount 3 and a description of the three converted values joined with ", ".
                persons.getPersons(ids).await().map { person -> PersonIdConverter.convert(person) }.also { personIsList ->
                    viewState.peopleCount = personIsList.size
                    viewState.peopleDescription = personIsList.joinToString(", ")
                }
            }
        }
    }

    /**
     * The loading flag on PlaceViewModel serves as a request to submit once this screen resumes,
     * and it is cleared only after submit returns.
     */
    internal suspend fun checkPendingSubmit() {
        (activityViewModel as? PlaceViewModel)?.let { model ->
            if (model.loading) {
                submit()
                model.loading = false
            }
        }
    }

    internal fun setImageUrl(path: String?) {
        pendingPlacePhotoPath = path
        viewState.placeImageUrl = pendingPlacePhotoPath
        viewState.modifyImageVisible = !path.isNullOrEmpty()
        // Always the inverse of modifyImageVisible: a null or empty path shows the add control and
        // hides the modify control.
        viewState.addImageVisible = !path.isNullOrEmpty() == false
    }

    /**
     * A new lambda is built on each access, and a null selection is ignored, so the current image
     * stays.
     */
    internal val selectImageBlock: (String?) -> Unit
        get() = {
            if (it != null) {
                setImageUrl(it)
            }
        }

    /**
     * Handles delete image operation
     */
    internal val deleteBlock: (() -> Unit)?
        get() = if (!pendingPlacePhotoPath.isNullOrEmpty()) { { setImageUrl(null) } } else { null }

    internal fun launchImageSelector() {
        // deleteBlock is read at this moment, so the selector gets no delete action when no photo
        // is set.
        sendViewEffect(LaunchUtils.createImageSelector(selectImageBlock, deleteBlock))
    }

    internal fun exitAddPlaceWorkFlow() {
        sendViewEffect(navigation.finish)
    }

    /**
     * Exits the add place flow.
     */
    internal fun exitAddFlow() {
        // Loading is hidden before finishing so the progress overlay does not outlive the flow.
        sendViewEffect(LoadState.Hide)
        sendViewEffect(navigation.finish)
    }

    fun savePlace(placeRequest: PlaceRequest): Deferred<Result<PlaceImpl>> = places.createPlace(placeRequest)

    /**
     * Resets the pending request with information for the currently entered information.
     */
    internal fun updatePendingPlace() {
        // Moves the typed phone number into the view state and the draft; with no draft, the copy
        // is skipped.
        viewState.phoneNumber = phoneNumber
        pendingPlaceRequest = pendingPlaceRequest?.copy(phoneNumber = phoneNumber)
    }

    //region event methods
    internal fun divisionClicked() {
        sendViewEffect(navigation.searchableDivision)
    }

    internal fun onDivisionSelected(divisionId: Long) {
        // With no draft the new id is dropped, and getDivisionName then finds no id and does
        // nothing.
        pendingPlaceRequest = pendingPlaceRequest?.copy(divisionId = divisionId)
        getDivisionName()
    }

    internal fun peopleClicked() {
        sendViewEffect(navigation.assignedPeople)
    }

    internal fun setLocationClicked() {
        updatePendingPlace()
        // The phone number is saved first so it is kept in the draft while the location screen is
        // shown.
        sendViewEffect(navigation.placeLocation(false))
    }

    internal fun addImageClicked() {
        launchImageSelector()
    }

    internal fun editImageClicked() {
        launchImageSelector()
    }

    internal suspend fun submit() {
        updatePendingPlace()
        // Without a draft, submit returns before any loading message appears.
        val placeRequest = pendingPlaceRequest ?: return
        sendViewEffect(LoadState.TextMessage(resourceProvider.getString(R.string.progress_bar_saving)))
        val result = savePlace(placeRequest).await()
        if (result is Result.Success) {
            //send to firebase
            firebase.logEvent(FirebaseEvent.HomeBase.Saved)
            // Only a non-null created place moves on to the image step, which is what ends the
            // flow.
            result.data?.let { place ->
                processImage(place.id)
            }
        } else if (result is Result.Error) {
            sendViewEffect(LoadState.Hide)
            sendViewEffect(DialogFactory.createDialog(resourceProvider, result.errorMessage))
        } else if (result is Result.Failure) {
            sendViewEffect(LoadState.Hide)
            sendViewEffect(DialogFactory.createDialog(resourceProvider, resourceProvider.getString(R.string.unable_to_save_image)))
        }
    }

    /**
     * A null id does nothing. A loaded place finishes the flow, while a load failure only hides
     * loading and leaves the user on this screen.
     */
    private fun retrievePlace(placeId: Int?) {
        placeId?.let { id ->
            places.loadPlaceAsync(id, object : Callback<PlaceImpl> {
                override fun onFailure(throwable: Throwable) {
                    sendViewEffect(LoadState.Hide)
                }

                override fun onResponse(response: PlaceImpl) = exitAddFlow()
            })
        }
    }

    /**
     * With no place id or no photo path, the flow exits at once. Otherwise the image part is
     * uploaded for the new place.
     */
    fun processImage(placeId: Int?): Job = launch {
        placeId?.let { id ->
            pendingPlacePhotoPath?.let { imagePath ->
                val placeNameResult = places.fetchPlaceName(id, imageUtil.createImagePart(imagePath)).await()

                // Leaving the flow depends on this reload, which runs after a successful upload, or once a
                // failed upload's alert closes. A loaded place hides loading and finishes the flow.
                if (placeNameResult is Result.Success) retrievePlace(id)

                when (placeNameResult) {
                    is Result.Success -> {
                        // The place reload above runs through a callback, so it may finish before
                        // or after the returned value is stored as imageUrl.
                        pendingPlaceRequest = pendingPlaceRequest?.copy(imageUrl = placeNameResult.data)
                    }
                    else -> {
                        sendViewEffect(LoadState.Hide)
                        // The dialog's confirm action reloads the place, so a failed upload still
                        // leaves the flow once the alert is accepted.
                        sendViewEffect(DialogFactory.createDialog(resourceProvider, resourceProvider.getString(R.string.unable_to_save_image)).copy(onConfirm = { retrievePlace(id) }))
                    }
                }
            } ?: exitAddFlow()
        } ?: exitAddFlow()
    }

    internal fun cancelClicked() {
        exitAddPlaceWorkFlow()
    }

    internal fun navigateBack() {
        updatePendingPlace()
        sendViewEffect(navigation.pop)
    }

    /**
     * Holds the typed number until updatePendingPlace copies it into the draft.
     */
    internal var phoneNumber: String? = null
    internal fun phoneNumberChanged(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    /**
     * Offline, nothing is saved and only the no-network dialog is shown.
     */
    internal fun submitClicked() = launch {
        if (network.connected) {
            submit()
        } else {
            sendViewEffect(DialogFactory.createDialog(resourceProvider, resourceProvider.getString(R.string.dialog_title_no_network_connection)))
        }
    }
    //endregion event methods

    override suspend fun onResume() {
        // The phone number is restored from the draft before checkPendingSubmit, because submit
        // copies this field back into the draft and would otherwise overwrite it with a stale
        // value.
        viewState.phoneNumber = pendingPlaceRequest?.phoneNumber
        // Only a non-null draft number replaces the field, so a typed value survives when the
        // draft has none.
        pendingPlaceRequest?.phoneNumber?.let { phoneNumber = it }
        setImageUrl(pendingPlacePhotoPath)
        getDivisionName()
        getPeopleNames()
        checkPendingSubmit()
    }

    /**
     * Implementations return the ViewModelProvider.Factory that builds this ViewModel.
     */
    interface Source : ViewModelFactoryBase<HomeBaseDetailsViewModel> {
        /**
         * Creates the factory for the ViewModel.
         *
         * @return The ViewModel factory
         */
        fun create(): ViewModelProvider.Factory
    }
}
