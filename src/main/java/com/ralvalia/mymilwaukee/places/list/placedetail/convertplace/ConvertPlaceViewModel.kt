package com.ralvalia.mymilwaukee.places.list.placedetail.convertplace

import alertdialog.DialogButton
import alertdialog.DialogState
import alertdialog.createDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.Result
import coroutines.CoroutineScope2
import delegates.unsafeLazy
import factory.ViewModelFactoryBase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import effects.LoadState
import onekey.places.activity.PlaceViewModel
import onekey.places.data.PlaceImpl
import onekey.places.data.PlaceRequest
import repository.PlacesRepository
import rolepermissions.RolePermissions
import util.toPlaceRequest
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import app.viewmodel.BaseViewModel.ObservableViewState

class ConvertPlaceViewModel(
        coroutineScope: CoroutineScope2,
        private val places: PlacesRepository,
        private val accountPermissions: RolePermissions,
        private val navigation: ConvertPlaceNavigation,
        private val resourceProvider: ResourceProvider
): ActivityAwareViewModel<ConvertPlaceViewModel.ConvertPlaceViewState>(coroutineScope) {

    // Place type id sent with the conversion request
    var selectedPlaceType = 1

    /**
     * The setter only runs onActivePlaceUpdated when the new value differs by equals, so repeated
     * emissions of an equal place don't refresh the view state.
     */
    var activePlace: PlaceImpl? = null
        set(value) {
            if (field != value) {
                field = value
                onActivePlaceUpdated()
            }
        }

    override val viewState: ConvertPlaceViewState = ConvertPlaceViewState()

    inner class ConvertPlaceViewState: BaseViewModel.ViewState {
        var projectJobSelected: Boolean by ObservableViewState(false)
        var homeBaseSelected: Boolean by ObservableViewState(false)
        var vehicleSelected: Boolean by ObservableViewState(false)
        var deleteButtonVisibility: Boolean by ObservableViewState(false)
        var enableSubmit: Boolean by ObservableViewState(false)
        var title: String? by ObservableViewState(null)
    }

    /**
     * Built once, on first access. Without a PlaceViewModel as the activity view model, or without
     * an active id, it observes place id 0.
     */
    val placeTransformation: LiveData<PlaceImpl> by unsafeLazy {
        val viewModel: PlaceViewModel? = activityViewModel as? PlaceViewModel
        val placeId = viewModel?.activePlaceId ?: 0
        // Each emission also stores the place in activePlace, so activePlace only stays current
        // while this LiveData is observed.
        places.observePlace(placeId).map {
            activePlace = it
            it
        }
    }

    override suspend fun onResume() {
        activePlace?.let {
            viewState.title = it.name
        }
        // Re-applied on every resume, so a permission change shows up when the screen returns.
        viewState.deleteButtonVisibility = accountPermissions.canViewHistory()
    }

    fun onActivePlaceUpdated() {
        activePlace?.let {
            viewState.title = it.name
        }
        viewState.deleteButtonVisibility = accountPermissions.canViewHistory()
    }

    interface Source : ViewModelFactoryBase<ConvertPlaceViewModel> {
        fun create(): ViewModelProvider.Factory
    }

    fun closeConvertPlace() {
        sendViewEffect(navigation.finish)
    }

    /**
     * The three type toggles act as one choice: selecting one clears the other two. Deselecting
     * leaves selectedPlaceType at its last value, but submit is then disabled.
     */
    fun onProjectJobSelected(selected: Boolean) {
        viewState.projectJobSelected = selected
        if (selected) {
            viewState.homeBaseSelected = false
            viewState.vehicleSelected = false
            selectedPlaceType = 2
        }
        updateSubmitEnabled()
    }

    fun onHomeBaseSelected(selected: Boolean) {
        viewState.homeBaseSelected = selected
        if (selected) {
            viewState.projectJobSelected = false
            viewState.vehicleSelected = false
            selectedPlaceType = 3
        }
        updateSubmitEnabled()
    }

    fun onVehicleSelected(selected: Boolean) {
        viewState.vehicleSelected = selected
        if (selected) {
            viewState.projectJobSelected = false
            viewState.homeBaseSelected = false
            selectedPlaceType = 4
        }
        updateSubmitEnabled()
    }

    /**
     * Does nothing when no place has been loaded yet.
     */
    fun onSubmit(): Job = launch {
        activePlace?.let {
            sendViewEffect(LoadState.TextMessage(resourceProvider.getString(R.string.progress_bar_saving)))
            val request = toPlaceRequest(selectedPlaceType, it)
            val result = places.updatePlace(it.id, request).await()
            if (result is Result.Success) {
                // The progress message is cleared in both branches before navigating or showing
                // the error dialog.
                sendViewEffect(LoadState.ProgressMessageType)
                sendViewEffect(navigation.placeDetailSelection)
            } else {
                sendViewEffect(LoadState.ProgressMessageType)
                sendViewEffect(
                        createDialog(
                                resourceProvider,
                                message = resourceProvider.getString(R.string.convert_place_error_submitting)
                        )
                )
            }
        }
    }

    fun requestFromPlace(): PlaceRequest {
        return if (activePlace != null) {
            // Uses the place's own typeId, not selectedPlaceType, so the request mirrors the
            // stored place.
            toPlaceRequest(activePlace!!.typeId, activePlace!!)
        } else {
            // With no place loaded, the request has an empty name and type id 1.
            PlaceRequest("", placeType = 1)
        }
    }

    fun updateSubmitEnabled() {
        // Submit stays enabled only while exactly one toggle is on, which the exclusive selection
        // handlers guarantee.
        viewState.enableSubmit = viewState.projectJobSelected || viewState.homeBaseSelected || viewState.vehicleSelected
    }

    fun showDeleteConfirmation() {
        val buttons: List<DialogButton> = listOf(
                DialogButton(resourceProvider.getString(R.string.cancel)),
                DialogButton(resourceProvider.getString(R.string.action_delete)) {
                    activePlace?.let {
                        launch {
                            sendViewEffect(
                                    LoadState.TextMessage(resourceProvider.getString(R.string.progress_bar_saving))
                            )
                            val result = places.savePlace(it, false).await()
                            // Progress is cleared before either outcome so the spinner never stays
                            // over the error dialog.
                            sendViewEffect(LoadState.ProgressMessageType)
                            if (result is Result.Success) {
                                sendViewEffect(navigation.finish)
                            } else {
                                sendViewEffect(
                                        createDialog(
                                                resourceProvider,
                                                message = resourceProvider.getString(R.string.convert_place_error_deleting)
                                        )
                                )
                            }
                        }

                    }
                })

        sendViewEffect(
                DialogState(
                        resourceProvider.getString(R.string.place_delete_confirmation_title),
                        resourceProvider.getString(R.string.place_delete_confirmation_description),
                        buttons)
        )
    }
}
